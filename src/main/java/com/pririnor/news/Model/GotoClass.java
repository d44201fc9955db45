package com.pririnor.news.Model;

/**
 * The events posted on the EventBus to send the main screen somewhere or to ask it for an action.
 * Each nested class is one event; the subscriber picks it by type.
 */
public class GotoClass {

    public static class gotoNewsList {
    }

    public static class gotoMe {
    }

    public static class gotoGoldMall {
    }

    public static class gotoTask {
    }

    public static class gotoPersonal {
    }

    public static class deleteCachePic {
    }

    public static class googleRewardAd {
    }

    public static class refreshNewsCategory {
    }

    /**
     * Share a picture with its title and link to WhatsApp.
     */
    public static class shareWhatsAppPic {
        private String imageUri;
        private String title;
        private String link;

        public String getImageUri() {
            return imageUri;
        }

        public String getLink() {
            return link;
        }

        public String getTitle() {
            return title;
        }

        public void setImageUri(String imageUri) {
            this.imageUri = imageUri;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The comment button of the article at this list position was tapped.
     */
    public static class clickComment {
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * The like button of the article at this list position was tapped.
     */
    public static class clickLike {
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
