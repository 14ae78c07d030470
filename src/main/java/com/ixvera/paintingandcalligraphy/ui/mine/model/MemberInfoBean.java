/*
 * Holds one item in a wrapper: the DataBean carries a title, two prices, a short synopsis and a
 * longer description, an int stock, a validity text, and image, video and cover addresses. It only
 * stores the values set on it; nothing is computed.
 */
package com.ixvera.paintingandcalligraphy.ui.mine.model;

public class MemberInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        private String title;
        /**
         * price and originalPrice are Strings, so comparing them needs parsing, e.g. new
         * BigDecimal("99.00").compareTo(new BigDecimal("129.00")) returns -1, and a null value
         * makes the BigDecimal constructor throw.
         */
        private String price;
        private String originalPrice;
        private String synopsis;
        /**
         * stock is the only int field; when unset it reads 0, the same as a real count of zero.
         */
        private int stock;
        private String effective;
        private String imageUrl;
        private String description;
        /**
         * videoUrl and coverUrl are independent strings; nothing here requires a cover when a
         * video is set.
         */
        private String videoUrl;
        private String coverUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getSynopsis() {
            return synopsis;
        }

        public void setSynopsis(String synopsis) {
            this.synopsis = synopsis;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public String getEffective() {
            return effective;
        }

        public void setEffective(String effective) {
            this.effective = effective;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }
    }
}
