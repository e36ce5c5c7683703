/*
 * Wraps a response holding an error string and a list of HeadTitle entries, from which one entry
 * can be drawn at random. Most HeadTitle getters turn a missing JSON value into an empty string,
 * and several write that empty string back into the field, so after the first call the field is no
 * longer null. getLink also builds a tracking URL from the stored link and a code read from
 * AppPreferencesHelper.
 */
package com.ixritix.ps.Gson;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ixritix.ps.helper.AppPreferencesHelper;

import java.util.ArrayList;
import java.util.Random;

public class GsonGetCons {

    @Expose
    @SerializedName("error")
    private String error;

    @Expose
    @SerializedName("list")
    private ArrayList<HeadTitle> list;

    public String getError() {
        return error;
    }

    public ArrayList<HeadTitle> getList() {
        return list;
    }

    public HeadTitle getHeadTitleByRandom(){
        // A null list throws NullPointerException here, and an empty list yields null, so callers
        // must check the result. For a list of 4, nextInt(4) picks an index from 0 to 3 with equal
        // chance.
        if (!list.isEmpty()){
            int random = new Random().nextInt(list.size());
            return list.get(random);
        } else {
            return null;
        }
    }

    public void setError(String error) {
        this.error = error;
    }

    public class HeadTitle {
        @Expose
        @SerializedName("allianceid")
        private String allianceid;

        @Expose
        @SerializedName("userid")
        private String userid;

        @Expose
        @SerializedName("id")
        private String id;

        @Expose
        @SerializedName("pic")
        private String pic;

        @Expose
        @SerializedName("nickname")
        private String nickname;

        @Expose
        @SerializedName("killerIsStable")
        private String killerIsStable;

        @Expose
        @SerializedName("promotion")
        private String promotion;

        @Expose
        @SerializedName("winpercentage")
        private String winpercentage;

        @Expose
        @SerializedName("link")
        private String link;

        /**
         * Primitive int, so a response without consType reads as 0.
         */
        @Expose
        @SerializedName("consType")
        private int consType;

        @Expose
        @SerializedName("remark")
        private String remark;

        @Expose
        @SerializedName("gamedate")
        private String gamedate;

        @Expose
        @SerializedName("price")
        private String price;

        @Expose
        @SerializedName("predictSellerId")
        private String predictSellerId;

        public String getId()
        {
            id = id == null ? "" : id;
            return id;
        }

        public String getUserid()
        {
            userid = userid == null ? "" : userid;
            return userid;
        }

        public String getAllianceid() {
            allianceid = allianceid == null ? "" : allianceid;
            return allianceid;
        }

        public String getPromotion()
        {
            promotion = promotion == null ? "" : promotion;
            return promotion;
        }

        /**
         * True only for the exact string "1"; "true", " 1" or a missing value all give false.
         */
        public boolean isKillerStable()
        {
            killerIsStable = killerIsStable == null ? "" : killerIsStable;
            return killerIsStable.equals("1");
        }

        /**
         * Unlike the neighbouring getters, this one passes null through unchanged.
         */
        public String getWinpercentage()
        {
            return winpercentage;
        }

        public String getNickname()
        {
            nickname = nickname == null ? "" : nickname;
            return nickname;
        }

        public String getPic()
        {
            pic = pic == null ? "" : pic;
            return pic;
        }

        public String getLink()
        {
            // A null link gives an empty string, without the extra parameters.
            if (link == null) {
                return "";
            }
            // Every appended part begins with "&", so the stored link must already carry a query
            // string; for example "x?id=5" becomes
            // "x?id=5&dmd=<code>&from=MSA_CONS&utm_source=...". The finished URL is written to the
            // debug log on each call.
            String dmd = "&dmd=" + AppPreferencesHelper.INSTANCE.getDmdCode();
            String extendedLink = link + dmd + "&from=MSA_CONS&utm_source=livescoreApp_android&utm_medium=head3title";
            Log.d("neov", "版標link:" + extendedLink);
            return extendedLink;
        }

        public String getRemark() {
            remark = remark == null ? "" : remark;
            return remark;
        }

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


}
