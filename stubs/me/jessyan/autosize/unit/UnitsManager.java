// Stand-in for me.jessyan.autosize.unit.UnitsManager (AndroidAutoSize, not served here):
// holds which units are adapted; each setter returns this for chaining.
package me.jessyan.autosize.unit;

public class UnitsManager {
    private boolean supportDP = true;
    private boolean supportSP = true;
    private Subunits supportSubunits = Subunits.NONE;

    public UnitsManager setSupportDP(boolean supportDP) {
        this.supportDP = supportDP;
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        this.supportSP = supportSP;
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        this.supportSubunits = supportSubunits;
        return this;
    }

    public Subunits getSupportSubunits() {
        return supportSubunits;
    }
}
