/*
 * Holds the parsed alliance response: maps from numeric-string ids to full and short names, a
 * carryon id array, and a GroupList that sorts ids into baseball, basketball, other and an
 * optional unGroup list. getAllianceList and getAllianceShortList turn the name maps into
 * AllianceList objects by parsing each key as an int. getGroupNameByAllianceid looks an id up in
 * the group lists in a fixed order. defaultJsonString has the same shape as the expected response,
 * so it can be parsed into this class when no response is at hand.
 */
package com.ixritix.ps.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixritix.ps.dataClass.Alliance;
import com.ixritix.ps.dataClass.AllianceList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonAllianceList
{

    //預設的聯盟資料 JSON
    public static final String defaultJsonString = "{\"alliance\":{\"1\":\"MLB\",\"2\":\"日本職棒\",\"3\":\"NBA\",\"6\":\"中華職棒\",\"7\":\"WNBA\",\"8\":\"歐洲職籃\",\"9\":\"韓國職棒\",\"12\":\"澳洲職籃\",\"16\":\"P+\",\"18\":\"T1\",\"83\":\"澳洲職棒\",\"89\":\"SBL\",\"91\":\"NHL冰球\",\"92\":\"韓國職籃\",\"94\":\"中國職籃\",\"97\":\"日本職籃\",\"114\":\"國際棒賽\"}\n" +
            "        ,\"allianceShort\":{\"1\":\"MLB\",\"2\":\"日棒\",\"3\":\"NBA\",\"6\":\"中職\",\"7\":\"WNBA\",\"8\":\"歐籃\",\"9\":\"韓棒\",\"12\":\"澳籃\",\"16\":\"P+\",\"18\":\"T1\",\"83\":\"澳棒\",\"89\":\"SBL\",\"91\":\"NHL\",\"92\":\"韓籃\",\"94\":\"中籃\",\"97\":\"日籃\",\"114\":\"國際棒賽\"}\n" +
            "        ,\"carryon\":[]\n" +
            "        ,\"default\":1\n" +
            "        ,\"group\":{\"baseball\":[1,2,6,9,83,114],\"basketball\":[3,7,92,97,8,94,16,18,89],\"other\":[91]}\n" +
            "        }";

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("carryon")
    private Integer[] carryon;

    @Expose
    @SerializedName("alliance")
    private Map<String, String> apiAllianceList;

    @SerializedName("allianceShort")
    private Map<String, String> allianceShortList;

    @SerializedName("group")
    private GroupList group;

    public String getError()
    {
        return error;
    }

    public void setCarryon(Integer[] carryon)
    {
        this.carryon = carryon;
    }

    public Integer[] getCarryon()
    {
        return carryon;
    }

    public AllianceList getAllianceList()
    {
        ArrayList<Alliance> list = new ArrayList<>();
        // Each key must parse as an int, or Integer.parseInt throws NumberFormatException, and a
        // null map (no "alliance" key in the JSON) throws NullPointerException here. Result order
        // follows the map's key iteration; for example key "2" with its name becomes Alliance(2,
        // name).
        for (String id : apiAllianceList.keySet())
        {
            list.add(new Alliance(Integer.parseInt(id), apiAllianceList.get(id)));
        }
        return new AllianceList(list);
    }

    public AllianceList getAllianceShortList()
    {
        ArrayList<Alliance> list = new ArrayList<>();
        // Same conversion as getAllianceList but over allianceShortList, so ids line up with the
        // full-name list when both maps share keys.
        for (String id : allianceShortList.keySet())
        {
            list.add(new Alliance(Integer.parseInt(id), allianceShortList.get(id)));
        }
        return new AllianceList(list);
    }

    public GroupList getGroup()
    {
        return group;
    }

    public void setGroup(GroupList group)
    {
        this.group = group;
    }

    /**
     * Checks run in order, so an id listed in several groups gets the first match. With the
     * default JSON, 114 gives "baseball", 91 gives "other", and 0 gives "all" without touching
     * group. Only unGroup is null-checked, so for any nonzero id, group and its first three lists
     * must be non-null.
     */
    public String getGroupNameByAllianceid(int allianceid) {
        if (allianceid == 0) {
            return "all";
        } else if (group.getBaseball().contains(allianceid)) {
            return "baseball";
        } else if (group.getBasketball().contains(allianceid)) {
            return "basketball";
        } else if (group.getOther().contains(allianceid)) {
            return "other";
        } else if (group.getUnGroup() != null && group.getUnGroup().contains(allianceid)){
            return "unGroup";
        }
        //既不是All也不在baseball/basketball/other/unGroup
        return "";
    }

    public static class GroupList
    {
        @SerializedName("baseball")
        private List<Integer> baseball;

        @SerializedName("basketball")
        private List<Integer> basketball;

        @SerializedName("other")
        private List<Integer> other;

        @SerializedName("unGroup")
        private List<Integer> unGroup;

        public List<Integer> getBaseball()
        {
            return baseball;
        }

        public void setBaseball(List<Integer> baseball)
        {
            this.baseball = baseball;
        }

        public List<Integer> getBasketball()
        {
            return basketball;
        }

        public void setBasketball(List<Integer> basketball)
        {
            this.basketball = basketball;
        }

        public List<Integer> getOther()
        {
            return other;
        }

        public void setOther(List<Integer> other)
        {
            this.other = other;
        }

        public List<Integer> getUnGroup() {
            return unGroup;
        }

        public void setUnGroup(List<Integer> unGroup) {
            this.unGroup = unGroup;
        }
    }
}
