/*
 * One entry with q, a and link strings, an int type and a writable faqIsOpenAnswer flag, nested
 * inside a class that has no fields.
 */
package com.talrarel.pro.data.bean;

import java.io.Serializable;

public class FaqData implements Serializable {

    public static class FaqItem implements Serializable {

        public String q;
        public String a;
        public String link;
        public int type;
        public boolean faqIsOpenAnswer;
    }
}
