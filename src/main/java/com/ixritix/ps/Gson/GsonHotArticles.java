/*
 * Holds a list of hot article entries parsed from a JSON object whose "list" array maps onto
 * ListItem. Each item carries the poster's name and avatar, a subject and its id, a post type, and
 * view, reply and push counts. Every field is a plain String with a getter and setter and no
 * conversion, so counts arrive as text and a missing key leaves its field null. The toString
 * methods wrap each value in single quotes and nest the items' strings inside the outer one.
 */
package com.ixritix.ps.Gson;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GsonHotArticles {

    /**
     * Null when the response has no "list" key; getList returns it as is and does not substitute
     * an empty list.
     */
    @SerializedName("list")
    private List<ListItem> list;

    public void setList(List<ListItem> list){
        this.list = list;
    }

    public List<ListItem> getList(){
        return list;
    }

    @Override
    public String toString(){
        return 
            "GsonHotArticles{" + 
            "list = '" + list + '\'' + 
            "}";
        }

    /**
     * Non-static inner class, so each instance is tied to an enclosing GsonHotArticles; building
     * one by hand needs an outer instance, as in outer.new ListItem().
     */
    public class ListItem{

        @SerializedName("postUserName")
        private String postUserName;

        /**
         * Counts are kept as strings, so numeric comparison or sorting needs an explicit parse,
         * which throws on null or non-numeric text.
         */
        @SerializedName("viewtimes")
        private String viewtimes;

        @SerializedName("replyCount")
        private String replyCount;

        @SerializedName("pushcount")
        private String pushcount;

        @SerializedName("postType")
        private String postType;

        @SerializedName("subject")
        private String subject;

        @SerializedName("subjectid")
        private String subjectid;

        @SerializedName("postUserAvatar")
        private String postUserAvatar;

        public void setPostUserName(String postUserName){
            this.postUserName = postUserName;
        }

        public String getPostUserName(){
            return postUserName;
        }

        public void setViewtimes(String viewtimes){
            this.viewtimes = viewtimes;
        }

        public String getViewtimes(){
            return viewtimes;
        }

        public void setReplyCount(String replyCount){
            this.replyCount = replyCount;
        }

        public String getReplyCount(){
            return replyCount;
        }

        public void setPushcount(String pushcount){
            this.pushcount = pushcount;
        }

        public String getPushcount(){
            return pushcount;
        }

        public void setPostType(String postType){
            this.postType = postType;
        }

        public String getPostType(){
            return postType;
        }

        public void setSubject(String subject){
            this.subject = subject;
        }

        public String getSubject(){
            return subject;
        }

        public void setSubjectid(String subjectid){
            this.subjectid = subjectid;
        }

        public String getSubjectid(){
            return subjectid;
        }

        public void setPostUserAvatar(String postUserAvatar){
            this.postUserAvatar = postUserAvatar;
        }

        public String getPostUserAvatar(){
            return postUserAvatar;
        }

        @Override
        public String toString(){
            return
                    "ListItem{" +
                            "postUserName = '" + postUserName + '\'' +
                            ",viewtimes = '" + viewtimes + '\'' +
                            ",replyCount = '" + replyCount + '\'' +
                            ",pushcount = '" + pushcount + '\'' +
                            ",postType = '" + postType + '\'' +
                            ",subject = '" + subject + '\'' +
                            ",subjectid = '" + subjectid + '\'' +
                            ",postUserAvatar = '" + postUserAvatar + '\'' +
                            "}";
        }
    }
}
