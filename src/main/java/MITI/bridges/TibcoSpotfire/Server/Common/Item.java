package MITI.bridges.TibcoSpotfire.Server.Common;

import java.util.Calendar;

/**
 * A Spotfire library item: a folder or a document.
 */
public class Item {

	public static final String FOLDER = "spotfire.folder";

	private final String id;
	private final String title;
	private final String type;
	private final Calendar modified;

	public Item(String id, String title, String type, Calendar modified) {
		this.id = id;
		this.title = title;
		this.type = type;
		this.modified = modified;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public Calendar getModified() {
		return modified;
	}

	public boolean isFolder() {
		return FOLDER.equals(type);
	}
}
