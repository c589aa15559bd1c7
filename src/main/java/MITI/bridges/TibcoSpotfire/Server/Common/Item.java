/*
 * One library entry as listed by the server: id, title, type and modification time. It also holds
 * a mutable child list that the server import's browse fills for folders, so the tree can be
 * walked again without further server calls.
 */
package MITI.bridges.TibcoSpotfire.Server.Common;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A Spotfire library item: a folder or a document.
 */
public class Item {

	/**
	 * An item is a folder only when its type equals this value exactly; every other type is
	 * treated as a document.
	 */
	public static final String FOLDER = "spotfire.folder";

	private final String id;
	private final String title;
	private final String type;
	private final Calendar modified;
	/**
	 * Stays empty for documents and for folders whose listing failed or was never requested.
	 */
	private final List<Item> children = new ArrayList<>();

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

	/**
	 * Null for the synthetic root item that the server import creates.
	 */
	public Calendar getModified() {
		return modified;
	}

	/**
	 * A folder's items, once browsed.
	 */
	public List<Item> getChildren() {
		return children;
	}

	public boolean isFolder() {
		return FOLDER.equals(type);
	}
}
