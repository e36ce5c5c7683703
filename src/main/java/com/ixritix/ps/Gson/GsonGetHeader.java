/*
 * Gson model for a response that carries an error string and a list of entries under the key
 * "list", each entry a ContentList of string fields plus one int. Gson fills the private fields by
 * their @SerializedName keys, and the getters only read them. Most entry getters turn a missing
 * field into an empty string, so callers can use the value without a null check. The rest return
 * the raw field, or 0 for the int.
 */
package com.ixritix.ps.Gson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GsonGetHeader {

    @SerializedName("error")
    @Expose
    private String error;

    @SerializedName("list")
    @Expose
    private ArrayList<ContentList> contentList;

    /**
     * One entry of the list. Fields absent from the JSON stay null, or 0 for consType, until a
     * getter runs.
     */
    public class ContentList {
        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("userid")
        @Expose
        private String userid;

        @SerializedName("allianceid")
        @Expose
        private String allianceid;

        @SerializedName("nickname")
        @Expose
        private String nickname;

        @SerializedName("pic")
        @Expose
        private String pic;

        @SerializedName("link")
        @Expose
        private String link;

        @SerializedName("remark")
        @Expose
        private String remark;

        @SerializedName("gamedate")
        @Expose
        private String gamedate;

        @SerializedName("price")
        @Expose
        private String price;

        @SerializedName("promotion")
        @Expose
        private String promotion;

        /**
         * Read as a JSON number; when the key is missing, the field keeps Java's default of 0.
         */
        @SerializedName("consType")
        @Expose
        private int consType;

        @SerializedName("predictSellerId")
        @Expose
        private String predictSellerId;

        @SerializedName("killerIsStable")
        @Expose
        private String killerIsStable;

        @SerializedName("winpercentage")
        @Expose
        private String winpercentage;

        /**
         * Writes "" back into the field on the first null read, so later direct reads of id also
         * see an empty string.
         */
        public String getId() {
            if (id == null) {
                id = "";
            }
            return id;
        }

        public String getUserid() {
            if (userid == null) {
                userid = "";
            }
            return userid;
        }

        public String getAllianceid() {
            if (allianceid == null) {
                allianceid = "";
            }
            return allianceid;
        }

        public String getPromotion() {
            if (promotion == null) {
                promotion = "";
            }
            return promotion;
        }

        public String getKillerIsStable() {
            if (killerIsStable == null) {
                killerIsStable = "";
            }
            return killerIsStable;
        }

        /**
         * Unlike its neighbours, this returns null when the key was absent.
         */
        public String getWinpercentage() {
            return winpercentage;
        }

        public String getNickname() {
            if (nickname == null) {
                nickname = "";
            }
            return nickname;
        }

        public String getPic() {
            if (pic == null) {
                pic = "";
            }
            return pic;
        }

        public String getLink() {
            if (link == null) {
                link = "";
            }
            return link;
        }

        public String getRemark() {
            if (remark == null) {
                remark = "";
            }
            return remark;
        }

        /**
         * Returns "" for null but leaves the field itself null, unlike the getters above, which
         * store the empty string.
         */
        public String getGamedate() {
            return gamedate == null ? "" : gamedate;
        }

        public String getPrice() {
            return price == null ? "" : price;
        }

        public String getPredictSellerId() {
            return predictSellerId == null ? "" : predictSellerId;
        }

        public int getConsType() {
            return consType;
        }
    }

    /**
     * May be null when the response has no "error" key; setError lets callers fill it in
     * themselves.
     */
    public String getError() {
        return error;
    }

    /**
     * Null when "list" is missing from the response, so callers must check before iterating.
     */
    public ArrayList<ContentList> getContentList() {
        return contentList;
    }

    public void setError(String error) {
        this.error = error;
    }
}
