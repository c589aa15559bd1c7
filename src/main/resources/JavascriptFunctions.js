// The few Spotfire functions that constant calculated columns use.
function Round(value, digits) { var factor = Math.pow(10, digits || 0); return Math.round(value * factor) / factor; }
function Concatenate() { return Array.prototype.join.call(arguments, ""); }
function If(condition, then, otherwise) { return condition ? then : otherwise; }
function Upper(text) { return String(text).toUpperCase(); }
function Lower(text) { return String(text).toLowerCase(); }
function Pi() { return Math.PI; }
