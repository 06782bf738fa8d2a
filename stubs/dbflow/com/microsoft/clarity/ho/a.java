// Stand-in for DBFlow 4's property.IProperty (obfuscated as ho.a): a column of a table.
package com.microsoft.clarity.ho;

public interface a {}
