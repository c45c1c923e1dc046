package com.lanlatix.app.model;

/**
 * A server answer read by the screens: one demand label (getUserDemandLabelList). seletor is kept
 * on the client only, for the label the user picked.
 */
public class DemandLabelModel {

    /**
     * An int id, unlike the text ids of the category beans.
     */
    private int id;
    private String name;
    /**
     * Starts false on every parsed label; only setSeletor changes it.
     */
    private boolean seletor;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSeletor() {
        return seletor;
    }

    public void setSeletor(boolean seletor) {
        this.seletor = seletor;
    }
}
