/*
 * Serializable holder for credit figures: four int *_status fields, four *_improve strings and
 * five *_line amounts, each with a plain getter and setter. Implementing Serializable lets an
 * instance be written with Java serialization, and every field is an int or a String, so nothing
 * extra is needed for that. No serialVersionUID is declared, so the runtime computes one from the
 * class shape, and adding or removing fields changes it.
 */
package com.lanlatix.app.model;

import java.io.Serializable;

public class CreditModel implements Serializable {


    /**
     * idphoto_status : 0
     * jobinfo_status : 0
     * dgphoto_status : 0
     * dlphoto_status : 0
     * idphoto_improve : 
     * dgphoto_improve : 
     * dlphoto_improve : 
     * jobinfo_improve : 
     * base_line : 0
     * use_line : 0
     * unused_line : 0
     * invite_line : 0
     * total_line : 0
     */

    private int idphoto_status;
    /**
     * The status ints default to 0 when not set, matching the sample values listed above.
     */
    private int jobinfo_status;
    private int dgphoto_status;
    private int dlphoto_status;
    /**
     * The *_improve strings are null until set, while the sample above shows them empty, so
     * callers may meet either null or an empty string.
     */
    private String idphoto_improve;
    private String dgphoto_improve;
    private String dlphoto_improve;
    private String jobinfo_improve;
    /**
     * The *_line amounts are strings, not numbers; no relation among base_line, use_line,
     * unused_line, invite_line and total_line is computed or enforced here, so any sum must be
     * parsed and computed by the caller.
     */
    private String base_line;
    private String use_line;
    private String unused_line;
    private String invite_line;
    private String total_line;

    public int getIdphoto_status() {
        return idphoto_status;
    }

    public void setIdphoto_status(int idphoto_status) {
        this.idphoto_status = idphoto_status;
    }

    public int getJobinfo_status() {
        return jobinfo_status;
    }

    public void setJobinfo_status(int jobinfo_status) {
        this.jobinfo_status = jobinfo_status;
    }

    public int getDgphoto_status() {
        return dgphoto_status;
    }

    public void setDgphoto_status(int dgphoto_status) {
        this.dgphoto_status = dgphoto_status;
    }

    public int getDlphoto_status() {
        return dlphoto_status;
    }

    public void setDlphoto_status(int dlphoto_status) {
        this.dlphoto_status = dlphoto_status;
    }

    public String getIdphoto_improve() {
        return idphoto_improve;
    }

    public void setIdphoto_improve(String idphoto_improve) {
        this.idphoto_improve = idphoto_improve;
    }

    public String getDgphoto_improve() {
        return dgphoto_improve;
    }

    public void setDgphoto_improve(String dgphoto_improve) {
        this.dgphoto_improve = dgphoto_improve;
    }

    public String getDlphoto_improve() {
        return dlphoto_improve;
    }

    public void setDlphoto_improve(String dlphoto_improve) {
        this.dlphoto_improve = dlphoto_improve;
    }

    public String getJobinfo_improve() {
        return jobinfo_improve;
    }

    public void setJobinfo_improve(String jobinfo_improve) {
        this.jobinfo_improve = jobinfo_improve;
    }

    public String getBase_line() {
        return base_line;
    }

    public void setBase_line(String base_line) {
        this.base_line = base_line;
    }

    public String getUse_line() {
        return use_line;
    }

    public void setUse_line(String use_line) {
        this.use_line = use_line;
    }

    public String getUnused_line() {
        return unused_line;
    }

    public void setUnused_line(String unused_line) {
        this.unused_line = unused_line;
    }

    public String getInvite_line() {
        return invite_line;
    }

    public void setInvite_line(String invite_line) {
        this.invite_line = invite_line;
    }

    public String getTotal_line() {
        return total_line;
    }

    public void setTotal_line(String total_line) {
        this.total_line = total_line;
    }
}
