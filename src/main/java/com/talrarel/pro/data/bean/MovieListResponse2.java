/*
 * Models a paged response built as a tree. The top level holds DataBeanX entries and DataBeanS
 * shortcuts plus pagecnt and total; each DataBeanX holds DataBean items and DataBeanT groups, and
 * both DataBean and DataBeanT hold lists of Movies20Bean, the one title type reused across this
 * tree and by MovieListResponse3. Most fields are private with getters only, so their values come
 * from reflection such as Java deserialization; in plain code, a few setters and public fields are
 * the only ways to change a loaded object. Every nested type declared here implements
 * Serializable, which the outer object needs whenever its fields hold them.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MovieListResponse2 implements Serializable {

    /**
     * Getters return this list itself, not a copy, or null if it was never filled, so callers
     * check for null, and edits through the returned list change this response.
     */
    private List<DataBeanX> data;
    private List<DataBeanS> shortcut;
    /**
     * pagecnt and total are ints, so each reads 0 until assigned; a zero cannot show whether a
     * value was ever supplied.
     */
    private int pagecnt;
    private int total;

    public List<DataBeanX> getData() {
        return data;
    }

    public List<DataBeanS> getShortcut() {
        return shortcut;
    }

    public int getPagecnt() {
        return pagecnt;
    }

    public int getTotal() {
        return total;
    }

    /**
     * A shortcut entry of four strings; order is the only field a caller can change after loading,
     * while name, val and type have getters only.
     */
    public static class DataBeanS implements Serializable {

        private String name;
        private String val;
        private String type;
        private String order;

        public String getName() {
            return name;
        }

        public String getVal() {
            return val;
        }

        public String getType() {
            return type;
        }

        public String getOrder() {
            return order;
        }

        /**
         * Replaces order with any string, null included; nothing here checks the value.
         */
        public void setOrder(String order) {
            this.order = order;
        }
    }

    /**
     * Groups an id, sid and title with a list of Movies20Bean; DataBeanX holds a list of these in
     * data_charts.
     */
    public static class DataBeanT implements Serializable {

        private String id;
        private String sid;
        private String title;
        private List<DataBeanX.DataBean.Movies20Bean> data;

        public String getId() {
            return id;
        }

        public String getSid() {
            return sid;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Returns the field itself, so callers share this list and any change they make to it.
         */
        public List<DataBeanX.DataBean.Movies20Bean> getData() {
            return data;
        }
    }

    /**
     * Each entry of the top-level data list: fourteen strings, an int total, a list of DataBean
     * items and a list of DataBeanT groups, all read through getters only.
     */
    public static class DataBeanX implements Serializable {

        /**
         * data_type, display_type and open_mode are Strings, so compare them with equals, not ==;
         * two equal strings produced by parsing are usually distinct objects.
         */
        private String data_type;
        private String secname;
        private String name;
        private String info_type;
        private String playlist_key;
        private String open_mode;
        private String seeall;
        private String seeall_value;
        private String cover;
        private String link1;
        private String link2;
        private String subtitle;
        private String display_type;
        private String moreflag;
        /**
         * Separate from the response-level total and from each DataBean total; each level reads 0
         * until assigned.
         */
        private int total;
        /**
         * Both lists may be null when not filled; an entry can carry items, groups, both or
         * neither, and nothing here enforces one shape.
         */
        private List<DataBeanX.DataBean> data;
        private List<DataBeanT> data_charts;

        public String getData_type() {
            return data_type;
        }

        public String getSecname() {
            return secname;
        }

        public String getName() {
            return name;
        }

        public String getInfo_type() {
            return info_type;
        }

        public String getPlaylist_key() {
            return playlist_key;
        }

        public String getOpen_mode() {
            return open_mode;
        }

        public String getSeeall() {
            return seeall;
        }

        public String getSeeall_value() {
            return seeall_value;
        }

        public String getCover() {
            return cover;
        }

        public String getLink1() {
            return link1;
        }

        public String getLink2() {
            return link2;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getDisplay_type() {
            return display_type;
        }

        public String getMoreflag() {
            return moreflag;
        }

        public int getTotal() {
            return total;
        }

        public List<DataBeanX.DataBean> getData() {
            return data;
        }

        public List<DataBeanT> getData_charts() {
            return data_charts;
        }

        /**
         * An item inside a DataBeanX. It carries three Movies20Bean lists, identity and display
         * strings, the new_conf_name, new_conf_value and new_conf_type trio, form params and a
         * history list; the private fields have getters only, while cover4 through list are public
         * with no getters, so code reads and writes them directly.
         */
        public static class DataBean implements Serializable {

            /**
             * a20, movies_20 and tvshow_info are distinct lists of the same element type; each may
             * be null independently of the others.
             */
            private List<DataBeanX.DataBean.Movies20Bean> a20;
            private List<DataBeanX.DataBean.Movies20Bean> movies_20;
            private List<DataBeanX.DataBean.Movies20Bean> tvshow_info;
            private String id;
            private String type;
            private String name;
            private String title;
            private String api;
            private String cover;
            private String desc;
            private String browser;
            /**
             * Reads 0 until assigned, like the other int counts in this item.
             */
            private int total;
            private String new_conf_name;
            private String new_conf_value;
            private int new_conf_type;
            private String t_sid;
            private String t_eid;
            /**
             * Declared as ArrayList, not List, so only an ArrayList or a subclass can be held
             * here, and getParams hands out that same list.
             */
            private ArrayList<FormBean.Params> params;
            /**
             * Public fields without accessors: movies, series, others and len are ints that read 0
             * until assigned.
             */
            public String cover4;
            public String cover5;
            public int movies;
            public int series;
            public int others;
            public int len;
            /**
             * Java serialization writes each element of list and params, so serializing this item
             * succeeds only if HistoryData.HistoryItem and FormBean.Params are Serializable
             * whenever those lists are non-null.
             */
            public List<HistoryData.HistoryItem> list;

            public List<DataBeanX.DataBean.Movies20Bean> getA20() {
                return a20;
            }

            public List<DataBeanX.DataBean.Movies20Bean> getMovies_20() {
                return movies_20;
            }

            public List<DataBeanX.DataBean.Movies20Bean> getTvshow_info() {
                return tvshow_info;
            }

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getApi() {
                return api;
            }

            public String getCover() {
                return cover;
            }

            public String getDesc() {
                return desc;
            }

            public String getBrowser() {
                return browser;
            }

            public int getTotal() {
                return total;
            }

            public String getNew_conf_name() {
                return new_conf_name;
            }

            public String getNew_conf_value() {
                return new_conf_value;
            }

            public int getNew_conf_type() {
                return new_conf_type;
            }

            public String getT_sid() {
                return t_sid;
            }

            public String getT_eid() {
                return t_eid;
            }

            public ArrayList<FormBean.Params> getParams() {
                return params;
            }

            /**
             * One title entry, reused by DataBeanT, DataBean and MovieListResponse3. Most fields
             * are private with getters; id and rate also have setters, and title_2 and finished
             * are public, so these four are the fields plain code can change on a loaded entry.
             */
            public static class Movies20Bean implements Serializable {

                private String id;
                private String title;
                public String title_2;
                private String cover;
                /**
                 * rate is text, so parse it before ordering: as strings "9.5" compares greater
                 * than "10" because '9' sorts after '1'.
                 */
                private String rate;
                private String m_type;
                private String m_type_2;
                private String ep_state;
                private String sub;
                private String dub;
                private String quality;
                private String age_flag;
                private String new_flag;
                private String ss_eps;
                private String open_type;
                private String flag;
                private String pub_date;
                public String finished;
                /**
                 * vp, r18, cnts and order are ints that read 0 until assigned, so 0 and absent
                 * look the same.
                 */
                private int vp;
                private int r18;
                private int cnts;
                private int order;

                public String getId() {
                    return id;
                }

                /**
                 * Lists hold references, so a new id shows everywhere this same entry object is
                 * referenced.
                 */
                public void setId(String id) {
                    this.id = id;
                }

                public String getTitle() {
                    return title;
                }

                public String getCover() {
                    return cover;
                }

                public String getRate() {
                    return rate;
                }

                /**
                 * Accepts any string, null included; nothing here checks that it parses as a
                 * number.
                 */
                public void setRate(String rate) {
                    this.rate = rate;
                }

                public String getM_type() {
                    return m_type;
                }

                public String getM_type_2() {
                    return m_type_2;
                }

                public String getEp_state() {
                    return ep_state;
                }

                public String getSub() {
                    return sub;
                }

                public String getDub() {
                    return dub;
                }

                public String getQuality() {
                    return quality;
                }

                public String getAge_flag() {
                    return age_flag;
                }

                public String getNew_flag() {
                    return new_flag;
                }

                public String getSs_eps() {
                    return ss_eps;
                }

                public String getOpen_type() {
                    return open_type;
                }

                public String getFlag() {
                    return flag;
                }

                public String getPub_date() {
                    return pub_date;
                }

                public int getVp() {
                    return vp;
                }

                public int getR18() {
                    return r18;
                }

                public int getCnts() {
                    return cnts;
                }

                public int getOrder() {
                    return order;
                }
            }
        }
    }
}
