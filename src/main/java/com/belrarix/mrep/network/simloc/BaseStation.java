package com.belrarix.mrep.network.simloc;

/**
 * One serving cell as CellTowerUtils reports it (serialized with Gson under these field names).
 * Unset numbers stay 0.
 */
public class BaseStation {
    private String type;
    private int cid;
    private int lac;
    private int mcc;
    private int mnc;
    private int bsic_psc_pci;
    private int asuLevel;
    private int signalLevel;
    private int dbm;

    public void setType(String type) { this.type = type; }

    public void setCid(int cid) { this.cid = cid; }

    public void setLac(int lac) { this.lac = lac; }

    public void setMcc(int mcc) { this.mcc = mcc; }

    public void setMnc(int mnc) { this.mnc = mnc; }

    public void setBsic_psc_pci(int bsic_psc_pci) { this.bsic_psc_pci = bsic_psc_pci; }

    public void setAsuLevel(int asuLevel) { this.asuLevel = asuLevel; }

    public void setSignalLevel(int signalLevel) { this.signalLevel = signalLevel; }

    public void setDbm(int dbm) { this.dbm = dbm; }
}
