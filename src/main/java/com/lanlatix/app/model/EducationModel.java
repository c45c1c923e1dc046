package com.lanlatix.app.model;

/**
 * One education item. type 1 is a web article; type 2 a video, played in the app when video_type
 * is 1 and on the web page when it is 2. The details add content and video_url.
 */
public class EducationModel {

    private int id;
    private int type;
    private int video_type;
    private String title;
    private String cover;
    /**
     * Null if the answer has no category_info; check it before getName.
     */
    private CategoryInfoBean category_info;
    /**
     * content and video_url stay null on list rows. Read them only from a details answer.
     */
    private String content;
    private String video_url;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getVideo_type() {
        return video_type;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public CategoryInfoBean getCategory_info() {
        return category_info;
    }

    public String getContent() {
        return content;
    }

    public String getVideo_url() {
        return video_url;
    }

    public static class CategoryInfoBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
