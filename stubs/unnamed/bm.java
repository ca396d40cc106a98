// Replacement for the support library's NotificationCompat under its letters, as
// MyGcmListenerService calls it: bm.d is the builder, bm.b the big-picture style, bm.c the
// big-text style and bm.e their common style type; each hands on to android.app.Notification.Builder
// and the platform's Notification styles.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

public class bm {

    /** A notification style; the platform style it stands for. */
    public abstract static class e {
        abstract Notification.Style a();
    }

    /** Big-picture style. */
    public static class b extends e {
        private final Notification.BigPictureStyle style = new Notification.BigPictureStyle();

        public b a(Bitmap picture) {
            style.bigPicture(picture);
            return this;
        }

        public b a(CharSequence summary) {
            style.setSummaryText(summary);
            return this;
        }

        @Override
        Notification.Style a() {
            return style;
        }
    }

    /** Big-text style. */
    public static class c extends e {
        private final Notification.BigTextStyle style = new Notification.BigTextStyle();

        public c b(CharSequence text) {
            style.bigText(text);
            return this;
        }

        public c a(CharSequence title) {
            style.setBigContentTitle(title);
            return this;
        }

        @Override
        Notification.Style a() {
            return style;
        }
    }

    /** Notification builder: the support library's builder under its letters. */
    public static class d extends NotificationCompat.Builder {
        public d(Context context) {
            super(context);
        }

        public d a(CharSequence title) {
            setContentTitle(title);
            return this;
        }

        public d b(CharSequence text) {
            setContentText(text);
            return this;
        }

        public d c(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        public d a(PendingIntent intent) {
            setContentIntent(intent);
            return this;
        }

        public d a(int smallIcon) {
            setSmallIcon(smallIcon);
            return this;
        }

        public d a(Bitmap largeIcon) {
            setLargeIcon(largeIcon);
            return this;
        }

        public d a(long when) {
            builder.setWhen(when);
            return this;
        }

        public d a(e style) {
            builder.setStyle(style.a());
            return this;
        }

        public Notification a() {
            return build();
        }
    }
}
