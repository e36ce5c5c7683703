/*
 * Plain holder for one game entry parsed from JSON, with names, scores, date, period, notes,
 * remaining time and line values, each exposed through a getter and setter with no logic.
 * @SerializedName maps snake_case keys such as game_period, official_id and time_remaining onto
 * camelCase fields. Numbers use boxed Integer, so a key missing from the JSON leaves its field
 * null rather than 0.
 */
package com.ixritix.ps.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GsonLsList {
    @Expose
    @SerializedName("aname")
    private String aname;

    /**
     * Boxed, so unboxing a missing score, as in int s = getAscore(), throws NullPointerException;
     * compare with null first.
     */
    @Expose
    @SerializedName("ascore")
    private Integer ascore;

    @Expose
    @SerializedName("dateon")
    private String dateon;

    @Expose
    @SerializedName("game_period")
    private String gamePeriod;

    @Expose
    @SerializedName("hname")
    private String hname;

    @Expose
    @SerializedName("hscore")
    private Integer hscore;

    /**
     * Also boxed and returned unchanged by its getter, so it is null when the response leaves ss
     * out.
     */
    @Expose
    @SerializedName("ss")
    private Integer ss;

    @Expose
    @SerializedName("official_id")
    private String officialId;

    /**
     * note_full and note are separate keys stored independently; neither getter falls back to the
     * other.
     */
    @Expose
    @SerializedName("note_full")
    private String noteFull;

    @Expose
    @SerializedName("note")
    private String note;

    //讓分
    @Expose
    @SerializedName("homeaheadgame")
    private Integer homeaheadgame;

    @Expose
    @SerializedName("visitaheadgame")
    private Integer visitaheadgame;

    //全場大小
    @Expose
    @SerializedName("iaheadgame")
    private Integer iaheadgame;

    /**
     * Kept as the raw string from the response; nothing here parses it into a duration.
     */
    @Expose
    @SerializedName("time_remaining")
    private String timeRemaining;

    /**
     * A separate key from iaheadgame with its own nullable value; setting one never updates the
     * other.
     */
    @Expose
    @SerializedName("iaheadgame_w")
    private Integer iaheadgameW;

    public String getOfficialId() {
        return officialId;
    }

    /**
     * Setters let an entry be built or updated in code without parsing JSON; they store the value
     * as given, null included.
     */
    public void setOfficialId(String officialId) {
        this.officialId = officialId;
    }

    public String getDateon() {
        return dateon;
    }

    public void setDateon(String dateon) {
        this.dateon = dateon;
    }

    public String getAname() {
        return aname;
    }

    public void setAname(String aname) {
        this.aname = aname;
    }

    public String getHname() {
        return hname;
    }

    public void setHname(String hname) {
        this.hname = hname;
    }

    public Integer getSs() {
        return ss;
    }

    public void setSs(Integer ss) {
        this.ss = ss;
    }

    public String getGamePeriod() {
        return gamePeriod;
    }

    public void setGamePeriod(String gamePeriod) {
        this.gamePeriod = gamePeriod;
    }

    public Integer getAscore() {
        return ascore;
    }

    public void setAscore(Integer ascore) {
        this.ascore = ascore;
    }

    public Integer getHscore() {
        return hscore;
    }

    public void setHscore(Integer hscore) {
        this.hscore = hscore;
    }

    public String getTimeRemaining() {
        return timeRemaining;
    }

    public void setTimeRemaining(String timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public String getNoteFull() {
        return noteFull;
    }

    public void setNoteFull(String noteFull) {
        this.noteFull = noteFull;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Integer getHomeaheadgame() {
        return homeaheadgame;
    }

    public void setHomeaheadgame(Integer homeaheadgame) {
        this.homeaheadgame = homeaheadgame;
    }

    public Integer getVisitaheadgame() {
        return visitaheadgame;
    }

    public void setVisitaheadgame(Integer visitaheadgame) {
        this.visitaheadgame = visitaheadgame;
    }

    public Integer getIaheadgame() {
        return iaheadgame;
    }

    public void setIaheadgame(Integer iaheadgame) {
        this.iaheadgame = iaheadgame;
    }

    public Integer getIaheadgameW() {
        return iaheadgameW;
    }

    public void setIaheadgameW(Integer iaheadgameW) {
        this.iaheadgameW = iaheadgameW;
    }
}
