// Stand-in for Firebase Dynamic Links' DynamicLink (a() = getUri(): the long link built from the
// domain prefix, the deep link and the Android package), its builder (b.c) and
// AndroidParameters (b.b_2, builder b.b_2.a).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class b {
    private final Uri uri;

    private b(Uri uri) {
        this.uri = uri;
    }

    public Uri a() {
        return uri;
    }

    public static class c {
        private Uri link;
        private String prefix = "";
        private b_2 android;

        /** setLink */
        public c m(Uri link) {
            this.link = link;
            return this;
        }

        /** setDomainUriPrefix */
        public c h(String prefix) {
            this.prefix = prefix;
            return this;
        }

        /** setAndroidParameters */
        public c g(b_2 android) {
            this.android = android;
            return this;
        }

        /** buildDynamicLink */
        public b a() {
            Uri.Builder builder = Uri.parse(prefix).buildUpon();
            if (link != null) {
                builder.appendQueryParameter("link", link.toString());
            }
            if (android != null) {
                builder.appendQueryParameter("apn", android.packageName);
            }
            return new b(builder.build());
        }
    }

    public static class b_2 {
        final String packageName;

        private b_2(String packageName) {
            this.packageName = packageName;
        }

        public static class a {
            private final String packageName;

            public a(String packageName) {
                this.packageName = packageName;
            }

            public b_2 a() {
                return new b_2(packageName);
            }
        }
    }
}
