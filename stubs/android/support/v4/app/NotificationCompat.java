// Replacement for the support library's NotificationCompat (only the Builder and style members that
// ReminderScheduler and MyGcmListenerService call), handing on to android.app.Notification.Builder
// and the platform's Notification styles.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Calls go straight to the platform Notification classes with no API-level check, unlike the
 * support library, so the styles need API 16.
 */
public class NotificationCompat {

    /** A notification style; the platform style it stands for. */
    public abstract static class Style {
        abstract Notification.Style platformStyle();
    }

    public static class BigPictureStyle extends Style {
        private final Notification.BigPictureStyle style = new Notification.BigPictureStyle();

        public BigPictureStyle bigPicture(Bitmap picture) {
            style.bigPicture(picture);
            return this;
        }

        public BigPictureStyle setSummaryText(CharSequence summary) {
            style.setSummaryText(summary);
            return this;
        }

        @Override
        Notification.Style platformStyle() {
            return style;
        }
    }

    public static class BigTextStyle extends Style {
        private final Notification.BigTextStyle style = new Notification.BigTextStyle();

        public BigTextStyle bigText(CharSequence text) {
            style.bigText(text);
            return this;
        }

        public BigTextStyle setBigContentTitle(CharSequence title) {
            style.setBigContentTitle(title);
            return this;
        }

        @Override
        Notification.Style platformStyle() {
            return style;
        }
    }

    public static class Builder {
        /** The platform builder. */
        private final Notification.Builder builder;

        public Builder(Context context) {
            builder = new Notification.Builder(context);
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setSound(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setTicker(CharSequence ticker) {
            builder.setTicker(ticker);
            return this;
        }

        public Builder setWhen(long when) {
            builder.setWhen(when);
            return this;
        }

        /**
         * A null style throws here, unlike the support library, whose setStyle accepts null.
         */
        public Builder setStyle(Style style) {
            builder.setStyle(style.platformStyle());
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
