/*
 * Evaluates JavaScript expression strings with GraalVM after loading a bundled helper script.
 * configure reads that resource into jsFunctions and throws if either the resource or the Graal.js
 * engine is missing. evaluateExpression maps null to null and an empty string to "", and sends
 * anything else to evaluateGraalExpression. Without configure, jsFunctions stays empty, so
 * expressions run without the helper functions.
 */
package MITI.bridges.TibcoSpotfire.Document.Import;

import MITI.MIRException;
import MITI.messages.MIRModelBridge.BLIB;
import MITI.messages.MIRTibcoSpotfire.MBI_TISF;
import MITI.util.file.FileUtil;
import MITI.util.rest.RestUtil;

import java.io.InputStream;
import java.util.List;

import javax.script.ScriptEngine;
import javax.script.ScriptEngineFactory;
import javax.script.ScriptEngineManager;

import org.graalvm.polyglot.Context;
import org.graalvm.polyglot.Value;

public class SpotfireExpressionEvaluator {
	
	private static final String JS_FUNCTIONS_RESOURCE = "/JavascriptFunctions.js";
	/**
	 * Empty until configure loads the resource; evaluateGraalExpression evaluates it ahead of
	 * every expression.
	 */
	private String 				jsFunctions 		  = "";
	private ScriptEngine 		jsEngine;
		
	public void configure() throws MIRException {
		
	    InputStream jsStream = getClass().getResourceAsStream(JS_FUNCTIONS_RESOURCE);
	    if (jsStream == null)
		    throw new MIRException(BLIB.WRN_FILE_NOT_FOUND.getMessage(new Object[]{JS_FUNCTIONS_RESOURCE}));
	    jsFunctions  = RestUtil.readStream(jsStream, FileUtil.UTF8.name());	
	    
	    ScriptEngineManager factory = new ScriptEngineManager();
	    List<ScriptEngineFactory> engines = factory.getEngineFactories();
	    for (ScriptEngineFactory engine : engines) {
	    	// Lists each available engine at debug level, which shows what the class path offered
	    	// when Graal.js cannot be found.
	    	BLIB.DBG_DEBUG.log( new Object[] {"Script engine: " + engine.getEngineName() + " (" + engine.getEngineVersion() + ")"});
	    	BLIB.DBG_DEBUG.log( new Object[] {"Script language: " + engine.getLanguageName() + " (" + engine.getLanguageVersion() + ")"});
	    	BLIB.DBG_DEBUG.log( new Object[] {"Script aliases: " + engine.getNames().toString()});
	
	    }
	    
	    // create a JavaScript engine  
	    jsEngine = factory.getEngineByName("Graal.js");  
	    if (jsEngine == null)
	    	throw new MIRException( MBI_TISF.ERROR_INIT_JAVASCRIPT.getMessage(new Object[] {} ));	  
	}
	
	public Object evaluateExpression(String expression) {

		Object value = null;
		if (expression == null)
			return null;

		if (expression.isEmpty()) {
			value = "";
		} else {
			value = evaluateGraalExpression(expression);
		}		
		return value;		
	}
	
	private Object evaluateGraalExpression(String expression) {	
	    Object result = null;
	    // A fresh context per call keeps definitions made by one expression out of the next and
	    // reloads the helpers each time; try-with-resources closes it.
	    try (Context context = Context.create()) {
	    	context.eval("js", jsFunctions); // add a few JS functions
	    	Value value = context.eval("js", expression);
	    	if (value.isString()) {
	    		result = value.asString();
	    	}
	    	else if (value.isNumber()) {
		    	// Tries the narrowest type first: 3 gives Integer 3, 3000000000 gives a Long, and
		    	// 1.5 gives a Double. Booleans, objects, null and undefined leave result null.
		    	if (         value.fitsInInt()) 	result = value.asInt();
		    	else if (    value.fitsInLong()) 	result = value.asLong();
		    	else if (    value.fitsInDouble()) 	result = value.asDouble();
	    	}
	    }  catch (Exception ex) {
	    	// Any evaluation error is logged and swallowed, so the caller sees null, as it does
	    	// for a result that is neither a string nor a number.
	    	BLIB.DBG_DEBUG.log( ex, new Object[] {"Error evaluating expression '" + expression + "' :" + ex.getMessage()} );
	    }
	    return result;
	}
}
