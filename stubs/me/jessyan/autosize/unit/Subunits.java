// Stand-in for me.jessyan.autosize.unit.Subunits (AndroidAutoSize, not served here).
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE, MM
}
