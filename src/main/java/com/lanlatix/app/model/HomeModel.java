/*
 * Groups the four home sections into one answer. Banners and home categories arrive as plain
 * lists, while hot and special goods are wrapper objects whose rows sit under data, so readers go
 * one level deeper for those two. The row types of hot, special and category goods hold the same
 * four fields yet are distinct classes, so one adapter cannot take all three without a conversion
 * or a shared type.
 */
package com.lanlatix.app.model;

import java.util.List;

/**
 * The home page answer: banners, hot and special goods, and the goods of each home category.
 */
public class HomeModel {

    private List<BannerListBean> banner_list;
    private HotGoodsListBean hot_goods_list;
    private SpecialGoodsListBean special_goods_list;
    private List<HomeCategoryGoodsListBean> home_category_goods_list;

    public List<BannerListBean> getBanner_list() {
        return banner_list;
    }

    public HotGoodsListBean getHot_goods_list() {
        return hot_goods_list;
    }

    public SpecialGoodsListBean getSpecial_goods_list() {
        return special_goods_list;
    }

    public List<HomeCategoryGoodsListBean> getHome_category_goods_list() {
        return home_category_goods_list;
    }

    public static class BannerListBean {
        /**
         * link_url : route:mywallet
         */
        private String pic;
        /**
         * The link is raw text, and nothing here checks or splits its form, so any route or web
         * handling is left to the reader.
         */
        private String link_url;

        public String getPic() {
            return pic;
        }

        public String getLink_url() {
            return link_url;
        }
    }

    public static class HotGoodsListBean {
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        /**
         * Hot rows are DataBeanX and special rows are DataBean: separate nested types with the
         * same fields.
         */
        public static class DataBeanX {
            private int id;
            private String name;
            private String cover_image;
            private String price;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_image() {
                return cover_image;
            }

            public String getPrice() {
                return price;
            }
        }
    }

    public static class SpecialGoodsListBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String name;
            private String cover_image;
            private String price;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_image() {
                return cover_image;
            }

            public String getPrice() {
                return price;
            }
        }
    }

    /**
     * Each home category carries its own goods in goods_arr, alongside the category's id and name.
     */
    public static class HomeCategoryGoodsListBean {
        private int id;
        private String name;
        private List<GoodsArrBean> goods_arr;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<GoodsArrBean> getGoods_arr() {
            return goods_arr;
        }

        /**
         * Category goods rows hold id, name, cover and price, with price as text, just like the
         * hot and special rows.
         */
        public static class GoodsArrBean {
            private int id;
            private String name;
            private String cover_image;
            private String price;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCover_image() {
                return cover_image;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
