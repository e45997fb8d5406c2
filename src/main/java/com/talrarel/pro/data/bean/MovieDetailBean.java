/*
 * Nests one episode record with int id, ssn_id and eps_num fields and a new_flag string.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class MovieDetailBean implements Serializable {

    public static class MovieTVSeriesMyflixerDetailEPSBeanNew3 implements Serializable {

        public int id;
        public int ssn_id;
        public int eps_num;
        public String new_flag;
    }
}
