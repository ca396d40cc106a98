/*
 * Builds and shows a rate-this-app popup, then routes the result: a high star rating opens the
 * store and a low one opens an email feedback dialog. PopupBuilder lays out a backdrop, two
 * labels, an optional extra actor (here a StarRating) and up to three buttons, and
 * RatePopupBuilder extends it with wiring and a launch gate. showIfReady asks ShowGate whether
 * enough time and launches have passed, shows through showInternal, and counts the launch.
 * ShowGate keeps all its state in libGDX Preferences keyed by packageName, so every new instance
 * sees the same first-seen time, launch count and show flag.
 */
package unnamed;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import java.util.concurrent.TimeUnit;

/**
 * A BaseScreen with no behaviour of its own; its instances come from PopupBuilder.build, which
 * creates an anonymous subclass holding the layout.
 */
public class RatePopup extends BaseScreen {

    /**
     * Hands the two outcomes to platform code: composing a feedback email, or opening the store
     * page for a package name.
     */
    public interface FeedbackListener {
        void onEmailFeedback(String email, String subject, String message);

        void onOpenStore(String package_);
    }

    /**
     * Protected so that popups are made through PopupBuilder.build rather than directly.
     */
    protected RatePopup() {
    }

    /**
     * Adds gating, feedback routing and listener wiring to PopupBuilder; the fonts given here are
     * kept for fillDefaults and the feedback dialog.
     */
    public static class RatePopupBuilder extends PopupBuilder {
        /**
         * shouldShow uses initialDelay, counted in days, only when delayUnit is null; with the
         * default DAYS unit it is delayDuration that applies, here 3 days since first seen.
         */
        protected int initialDelay = 3;
        protected TimeUnit delayUnit = TimeUnit.DAYS;
        protected long delayDuration = 3;
        /**
         * With start 5 and interval 2, a show is allowed when the stored launch count is 5, 7, 9
         * and so on.
         */
        protected int launchStart = 5;
        protected int launchInterval = 2;
        private Image logo;
        /**
         * May be a String, a Drawable or a Button; buildDialog picks the feedback dialog's yes
         * button type from the runtime class, and any other value leaves that button out.
         */
        private Object yesLabel = "Yes";
        private Object noLabel = "No";
        private FeedbackListener listener;
        private String appName;
        private String packageName;
        private BitmapFont secondaryFont;
        private BitmapFont primaryFont;
        // The listeners the last showing put on the reused buttons, taken off before the next one.
        private ClickListener confirmClick, laterClick, noClick;

        /**
         * Routed to setPositiveButton so the override returns the RatePopupBuilder type; that
         * method sets the field itself, so no call loops back here.
         */
        @Override
        public PopupBuilder setPrimaryButton(Drawable drawable) {
            return setPositiveButton(drawable);
        }

        @Override
        public PopupBuilder setSecondaryButton(Drawable drawable) {
            return setNegativeButton(drawable);
        }

        @Override
        public PopupBuilder setBackdrop(Drawable image) {
            return setBackdropImage(image);
        }

        /**
         * The primary font styles the title. The secondary font styles the message and every
         * default button. A null font skips those defaults in fillDefaults.
         */
        public RatePopupBuilder(String appName, String packageName, BitmapFont primary, BitmapFont secondary) {
            this.appName = appName;
            this.packageName = packageName;
            this.primaryFont = primary;
            this.secondaryFont = secondary;
        }

        public RatePopupBuilder(String appName, String packageName) {
            this(appName, packageName, null, null);
        }

        /**
         * Fills in the rating title, message and three text buttons from the PopupBuilder strings.
         * Any button already set by a setter is kept, and a null font skips the labels or buttons
         * that need it.
         */
        public RatePopupBuilder fillDefaults() {
            if (primaryFont != null) {
                addPrimaryLabel(ratingTitle, primaryFont);
            }
            if (secondaryFont != null) {
                addSecondaryLabel(ratingMessage, secondaryFont);
            }
            if (primaryButton == null && secondaryFont != null) {
                addPrimaryButton(confirmText, secondaryFont, null);
            }
            if (neutralButton == null && secondaryFont != null) {
                addNeutralButton(laterText, secondaryFont, null);
            }
            if (secondaryButton == null && secondaryFont != null) {
                addSecondaryButton(noText, secondaryFont, null);
            }

            // showInternal installs a fresh StarRating before each build, so this one is replaced
            // when the popup is shown.
            StarRating rating = new StarRating();
            setExtra(rating);

            return this;
        }

        /**
         * Star counts at or above this value open the store and lower ones go to feedback; the
         * default is 3 from PopupBuilder.
         */
        public RatePopupBuilder setThreshold(int threshold) {
            this.threshold = threshold;
            return this;
        }

        public RatePopupBuilder setBackdropImage(Drawable image) {
            super.setBackdrop(image);
            return this;
        }

        /**
         * The logo becomes the backdrop of the feedback dialog built in buildDialog, not of the
         * rating popup.
         */
        public RatePopupBuilder setLogo(Drawable logo) {
            this.logo = new Image(logo);
            return this;
        }

        public RatePopupBuilder setYesLabel(Object button) {
            yesLabel = button;
            return this;
        }

        public RatePopupBuilder setNoLabel(Object button) {
            noLabel = button;
            return this;
        }

        /**
         * Builds and shows the secondary feedback dialog with its own PopupBuilder, so the default
         * coloured backdrop is made anew unless a logo replaces it. Its yes button sends feedback
         * and its no button only dismisses.
         */
        protected void buildDialog(BitmapFont primary, BitmapFont secondary, Stage stage) {

            PopupBuilder builder = new PopupBuilder();

            if (logo != null)
                builder.backdrop = logo;

            if (feedbackTitle != null)
                builder.addPrimaryLabel(feedbackTitle, primary);

            if (feedbackMessage != null)
                builder.addSecondaryLabel(feedbackMessage, secondary);

            // A String becomes a text button in the secondary font, while a Drawable or a Button
            // becomes an Image; a Button contributes only its up drawable.
            if (yesLabel != null && yesLabel instanceof String)
                builder.addPrimaryButton((String) yesLabel, secondary, null);
            else if (yesLabel != null && yesLabel instanceof Drawable)
                builder.setPrimaryButton((Drawable) yesLabel);
            else if (yesLabel != null && yesLabel instanceof Button)
                builder.setPrimaryButton((Button) yesLabel);

            if (noLabel != null && noLabel instanceof String)
                builder.addSecondaryButton((String) noLabel, secondary, null);
            else if (noLabel != null && noLabel instanceof Drawable)
                builder.setSecondaryButton((Drawable) noLabel);
            else if (noLabel != null && noLabel instanceof Button)
                builder.setSecondaryButton((Button) noLabel);

            // The listeners are attached after showing; they go on the same actor objects that
            // build placed into the dialog, so the order makes no difference.
            final BaseScreen dialog = builder.build().showCentered(stage);

            builder.primaryButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    event.cancel();
                    sendFeedback();
                    dialog.dismiss();
                }
            });
            builder.secondaryButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    event.cancel();
                    dialog.dismiss();
                }
            });
        }

        /**
         * Returns whether the popup was shown. Each call that passes the package and platform
         * checks counts one launch, shown or not, so calling it more than once per launch advances
         * the count faster.
         */
        public boolean showIfReady(Stage stage, boolean isForced) {
            // Every preference file and key is derived from packageName, so a null, empty or blank
            // name stops here before any state is read or written.
            if (packageName == null || packageName.length() == 0 || packageName.trim().length() == 0) return false;

            if (Gdx.app.getType() != ApplicationType.Android
                    && Gdx.app.getType() != ApplicationType.Desktop) {
                return false;
            }
            // Creating the gate records the first-seen time if none is stored yet, so the delay is
            // measured from the first call.
            ShowGate gate = new ShowGate();
            System.out.println("debug : " + isForced);
            // Forced mode passes no unit and zero days, start 0 and interval 1, so time and launch
            // count always pass; the only thing left to block it is a show flag turned off by an
            // earlier confirm or no. If that happens, it falls through to the normal check, which
            // reads the same flag and also fails.
            if (isForced && gate.shouldShow(0, null, 0, 0, 1)) {
                showInternal(stage);
                gate.countLaunch();
                return true;
            } else if (gate.shouldShow(initialDelay, delayUnit, delayDuration, launchStart, launchInterval)) {
                showInternal(stage);
                gate.countLaunch();
                return true;
            }
            gate.countLaunch();

            return false;
        }

        /**
         * Skips the gate entirely, even a show flag that is off, but still counts the launch.
         */
        public boolean showNow(Stage stage) {
            showInternal(stage);
            new ShowGate().countLaunch();
            return true;
        }

        /**
         * Builds the popup from the current builder fields and wires the three buttons. Because
         * the button actors are kept on the builder and reused by each build, the listener from
         * the previous showing is removed first; otherwise one click would run every earlier
         * handler, each with its own dismissed popup.
         */
        private void showInternal(Stage stage) {
            // A fresh StarRating means every showing starts with no stars chosen.
            setExtra(new StarRating());
            final RatePopup popup = super.build();

            if (primaryButton != null) {
                if (confirmClick != null) primaryButton.removeListener(confirmClick);
                primaryButton.addListener(confirmClick = new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        event.cancel();
                        if (extra != null && extra instanceof StarRating) {
                            StarRating rating = (StarRating) extra;

                            // With threshold 3, four stars open the store; two stars open the
                            // feedback dialog if feedbackAddress is set, and otherwise the click
                            // only closes the popup.
                            if (rating.getStarCount() >= threshold) {
                                openStore(packageName);
                            } else if (feedbackAddress != null) {
                                // The feedback dialog is shown on the stage of the popup being
                                // closed, and a default BitmapFont stands in for any font not
                                // given.
                                buildDialog(primaryFont == null ? new BitmapFont() : primaryFont, secondaryFont == null ? new BitmapFont() : secondaryFont, popup.getStage());
                            }
                        } else {
                            openStore(packageName);
                        }
                        // Both the store and the feedback outcomes turn off future gated shows.
                        new ShowGate().disableShow();
                        popup.dismiss();
                    }
                });
            }
            // Ask me later only closes the popup, so showIfReady can show it again on a later
            // qualifying launch.
            if (neutralButton != null) {
                if (laterClick != null) neutralButton.removeListener(laterClick);
                neutralButton.addListener(laterClick = new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        event.cancel();
                        popup.dismiss();
                    }
                });
            }
            if (secondaryButton != null) {
                if (noClick != null) secondaryButton.removeListener(noClick);
                // Declining turns off gated shows in the same way as confirming does.
                secondaryButton.addListener(noClick = new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        event.cancel();
                        new ShowGate().disableShow();
                        popup.dismiss();
                    }
                });
            }

            popup.showCentered(stage);
        }

        public RatePopupBuilder setTitle(String title) {
            this.feedbackTitle = title;
            return this;
        }

        public RatePopupBuilder setMessage(String message) {
            this.feedbackMessage = message;
            return this;
        }

        /**
         * The subject is "Feedback " followed by the app name, and the body is empty; with no
         * listener the call does nothing.
         */
        protected void sendFeedback() {
            if (listener != null) {
                listener.onEmailFeedback(feedbackAddress, "Feedback " + appName, "");
            }
        }

        protected void openStore(String package_) {
            if (listener != null) {
                listener.onOpenStore(package_);
            }
        }

        /**
         * Every button setter counts one button, even when it replaces an earlier one, and build
         * divides the row width by that count.
         */
        public RatePopupBuilder setPositiveButton(Drawable button) {
            this.primaryButton = new Image(button);
            buttonCount++;
            return this;
        }

        public RatePopupBuilder setNegativeButton(Drawable button) {
            this.secondaryButton = new Image(button);
            buttonCount++;
            return this;
        }

        public RatePopupBuilder setNeutralButton(Drawable button) {
            this.neutralButton = new Image(button);
            buttonCount++;
            return this;
        }

        public RatePopupBuilder setListener(FeedbackListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Reads and writes a preferences file named from packageName, with keys for the first-seen
         * time in milliseconds (the "days" key), the launch count and a show flag that defaults to
         * true. Instances hold no state of their own, so it is safe to create a new one wherever
         * it is needed.
         */
        class ShowGate {
            public ShowGate() {
                recordFirstSeen();
            }

            /**
             * Writes the current time only when nothing is stored, which keeps the original
             * first-seen time across launches.
             */
            private void recordFirstSeen() {
                Preferences prefs = Gdx.app.getPreferences(packageName + "_dialog.prefs");
                long firstSeen = prefs.getLong(packageName + "_dialog.days", -1);
                if (firstSeen == -1) {
                    prefs.putLong(packageName + "_dialog.days", System.currentTimeMillis()).flush();
                }
            }

            /**
             * A show needs the delay to have passed, the launch count to fit the start and
             * interval pattern, and the show flag to still be true.
             */
            boolean shouldShow(int initialDelay, TimeUnit delayUnit, long delayDuration, int launchOffset, int launchInterval) {
                if (delayUnit != null) {
                    return hasElapsedDuration(delayUnit, delayDuration)
                            && hasLaunchMultiple(launchOffset, launchInterval) && isShowEnabled();
                }
                return hasElapsedDays(initialDelay) && hasLaunchMultiple(launchOffset, launchInterval) && isShowEnabled();
            }

            @Deprecated
            private boolean hasElapsedDays(int initialDelay) {
                Preferences prefs = Gdx.app.getPreferences(packageName + "_dialog.prefs");

                long firstSeen = prefs.getLong(packageName + "_dialog.days", -1);
                if (firstSeen == -1) return false;
                // An initialDelay of 3 adds 3 * 86,400,000 = 259,200,000 ms to the first-seen
                // time; the long literal keeps the product from overflowing int.
                return System.currentTimeMillis() >= (firstSeen + initialDelay * 24L * 60 * 60 * 1000);
            }

            private boolean hasElapsedDuration(TimeUnit delayUnit, long delayDuration) {
                Preferences prefs = Gdx.app.getPreferences(packageName + "_dialog.prefs");

                long firstSeen = prefs.getLong(packageName + "_dialog.days", -1);
                if (firstSeen == -1) return false;
                // For 3 DAYS the conversion also gives 259,200,000 ms, so both paths agree when
                // the unit is days.
                return System.currentTimeMillis() >= (firstSeen + TimeUnit.MILLISECONDS.convert(delayDuration, delayUnit));
            }

            private boolean hasLaunchMultiple(int launchStart, int launchInterval) {
                Preferences prefs = Gdx.app.getPreferences(packageName + "_dialog.prefs");
                long launchCount = prefs.getLong(packageName + "_dialog.launches", 0);
                // With start 5 and interval 2: a count of 4 fails the first test, 5 gives 0 % 2 ==
                // 0 and passes, 6 gives 1 and fails, and 7 passes.
                return (launchCount >= launchStart) && ((launchCount - launchStart) % launchInterval == 0);
            }

            private boolean isShowEnabled() {
                Preferences prefs = Gdx.app.getPreferences(packageName + "_dialog.prefs");
                return prefs.getBoolean(packageName + "_dialog.show", true);
            }

            /**
             * Reads the count and writes it back plus one, flushing at once so the value survives
             * if the app is closed.
             */
            void countLaunch() {
                Preferences prefs = Gdx.app.getPreferences(packageName + "_dialog.prefs");
                long launchCount = prefs.getLong(packageName + "_dialog.launches", 0);

                Gdx.app.getPreferences(packageName + "_dialog.prefs")
                        .putLong(packageName + "_dialog.launches", launchCount + 1)
                        .flush();
            }

            /**
             * Stores false under the show key; nothing in this class sets it back to true.
             */
            void disableShow() {
                Gdx.app.getPreferences(packageName + "_dialog.prefs")
                        .putBoolean(packageName + "_dialog.show", false)
                        .flush();
            }
        }
    }

    /**
     * Collects the texts, fonts and actors for a popup and lays them out in build. Each setter
     * overwrites its slot, so the last call wins, apart from buttonCount, which keeps counting.
     */
    static class PopupBuilder {
        String ratingTitle = "Rate App";
        String ratingMessage = "Do you have one moment?\nHow much do you like this App?";
        String confirmText = "Confirm";
        String noText = "No, sorry";
        String laterText = "Ask me later";
        int threshold = 3;
        /**
         * Non-null by default, so a low rating opens the feedback dialog unless this is set to
         * null.
         */
        String feedbackAddress = "feedback@mail.example";
        String feedbackTitle = "Any Suggestions?";
        String feedbackMessage = "We want to improve the App with your help. Do you want to send an email with your suggestions?";
        /**
         * autoClose lets the back key dismiss the popup. restrictTouch, off by default, makes a
         * click outside the backdrop dismiss it.
         */
        boolean autoClose = true;
        boolean restrictTouch = false;
        int buttonCount = 0;
        Image backdrop;
        Actor primaryLabel, primaryButton;
        Actor secondaryLabel, secondaryButton;
        Actor neutralButton;
        private BitmapFont secondaryPlate;
        private BitmapFont primaryPlate;
        Actor extra;

        /**
         * Makes a default backdrop: a 600x450 texture filled with one colour. The Image takes the
         * texture's size, so build's layout numbers start from 600 by 450 unless another backdrop
         * is set.
         */
        public PopupBuilder() {
            Pixmap pixmap = new Pixmap(600, 450, Pixmap.Format.RGB565);
            Color color = Color.valueOf("#107896");
            pixmap.setBlending(Pixmap.Blending.SourceOver);
            pixmap.setColor(color);
            pixmap.fill();
            Texture texture = new Texture(pixmap);
            pixmap.dispose();
            texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            this.backdrop = new Image(texture);
        }

        PopupBuilder addPrimaryLabel(String label, BitmapFont style) {
            return addPrimaryLabel(label, style, Color.valueOf("#ffffff"));
        }

        PopupBuilder addPrimaryLabel(String label, BitmapFont style, Color color) {
            primaryPlate = style;
            primaryLabel = new Label(label, new LabelStyle(style, color));
            return this;
        }

        PopupBuilder addSecondaryLabel(String label, BitmapFont style) {
            return this.addSecondaryLabel(label, style, Color.valueOf("#ffffff"));
        }

        PopupBuilder addSecondaryLabel(String label, BitmapFont style, Color color) {
            secondaryPlate = style;
            secondaryLabel = new Label(label, new LabelStyle(style, color));
            ((Label) secondaryLabel).setWrap(true);
            return this;
        }

        PopupBuilder addPrimaryButton(String text, BitmapFont font, ClickListener listener) {
            return addPrimaryButton(text, font, Color.valueOf("#ffffff"), null, null, null, listener);
        }

        PopupBuilder addPrimaryButton(String text, BitmapFont font, Color colors, Drawable up, Drawable down, Drawable checked, ClickListener listener) {
            TextButtonStyle style = new TextButtonStyle(up, down, checked, font);
            style.fontColor = colors;
            return addPrimaryButton(text, style, listener);
        }

        PopupBuilder addPrimaryButton(String text, TextButtonStyle style, ClickListener listener) {
            this.primaryButton = new TextButton(text, style);
            buttonCount++;
            if (listener != null) primaryButton.addListener(listener);
            return this;
        }

        /**
         * Only the button's up drawable is used, so its other states and any listeners it already
         * has do not carry over.
         */
        PopupBuilder setPrimaryButton(Button button) {
            this.primaryButton = new Image(button.getStyle().up);
            buttonCount++;
            return this;
        }

        PopupBuilder setPrimaryButton(Drawable button) {
            this.primaryButton = new Image(button);
            buttonCount++;
            return this;
        }

        PopupBuilder setExtra(Actor actor) {
            this.extra = actor;
            return this;
        }

        PopupBuilder addSecondaryButton(String text, BitmapFont font, ClickListener listener) {
            return addSecondaryButton(text, font, Color.valueOf("#ffffff"), null, null, null, listener);
        }

        PopupBuilder addSecondaryButton(String text, BitmapFont font, Color colors, Drawable up, Drawable down, Drawable checked, ClickListener listener) {
            TextButtonStyle style = new TextButtonStyle(up, down, checked, font);
            style.fontColor = colors;
            return addSecondaryButton(text, style, listener);
        }

        PopupBuilder addSecondaryButton(String text, TextButtonStyle style, ClickListener listener) {
            this.secondaryButton = new TextButton(text, style);
            buttonCount++;
            if (listener != null) this.secondaryButton.addListener(listener);
            return this;
        }

        PopupBuilder addNeutralButton(String text, BitmapFont font, ClickListener listener) {
            return addNeutralButton(text, font, Color.valueOf("#ffffff"), null, null, null, listener);
        }

        PopupBuilder addNeutralButton(String text, BitmapFont font, Color colors, Drawable up, Drawable down, Drawable checked, ClickListener listener) {
            TextButtonStyle style = new TextButtonStyle(up, down, checked, font);
            style.fontColor = colors;
            return addNeutralButton(text, style, listener);
        }

        PopupBuilder addNeutralButton(String text, TextButtonStyle style, ClickListener listener) {
            this.neutralButton = new TextButton(text, style);
            buttonCount++;
            if (listener != null) this.neutralButton.addListener(listener);
            return this;
        }

        public PopupBuilder setBackdrop(Drawable image) {
            this.backdrop = new Image(image);
            return this;
        }

        PopupBuilder setSecondaryButton(Button button) {
            this.secondaryButton = new Image(button.getStyle().up);
            buttonCount++;
            return this;
        }

        PopupBuilder setSecondaryButton(Drawable button) {
            this.secondaryButton = new Image(button);
            buttonCount++;
            return this;
        }

        /**
         * Returns a new popup on each call, but the label and button actors are the builder's own
         * fields, so the same actors move into each new popup.
         */
        RatePopup build() {
            // The back key dismisses only while autoClose is true; showOn and hideWith just pass
            // through to BaseScreen.
            final RatePopup popup = new RatePopup() {
                CheckersScreen checkersScreen = (CheckersScreen) Gdx.app.getApplicationListener();

                @Override
                protected void onBackPressed() {
                    if (autoClose)
                        this.dismiss();
                }

                @Override
                public BaseScreen showOn(Stage stage, Action transition) {
                    return super.showOn(stage, transition);
                }

                @Override
                public void hideWith(Action transition) {
                    super.hideWith(transition);
                }
            };

            final Table group = new Table();

            // The content table is 95% of the backdrop, for example 570 by 427.5 with the default
            // 600x450, and the backdrop is centred on the popup with align 1.
            if (backdrop != null) {
                group.setSize(backdrop.getWidth() * .95f, backdrop.getHeight() * .95f);
                backdrop.setPosition(popup.getWidth() / 2, popup.getHeight() / 2, 1);
                popup.addActor(backdrop);
            }

            // The event is always cancelled so clicks do not reach actors under the popup; the
            // bounds test runs only when restrictTouch is set.
            popup.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    event.cancel();
                    if (restrictTouch && backdrop != null) {
                        if (x < backdrop.getX() || x > backdrop.getRight()
                                || y < backdrop.getY() || y > backdrop.getTop()) {
                            popup.dismiss();
                        }
                    }
                }
            });

            // Labels fill the table width so that the wrapped secondary label breaks lines inside
            // the backdrop; the message gets 10 pixels of gap only when a title sits above it.
            if (this.primaryLabel != null)
                group.add(primaryLabel).width(group.getWidth()).center().row();

            if (this.secondaryLabel != null)
                group.add(secondaryLabel).width(group.getWidth()).center().padTop(this.primaryLabel != null ? 10 : 0).row();

            if (extra != null)
                group.add(extra).align(1).row();

            if (primaryButton != null || secondaryButton != null || neutralButton != null) {
                Table group1 = new Table();
                group1.align(1);
                group1.setWidth(backdrop.getWidth() * .95f);
                float height = 70;
                float space = 5f;
                float width = (group1.getWidth() - buttonCount * space * 2) / buttonCount;

                // Buttons are added from left to right as secondary, neutral, then primary, and
                // height ends as that of the last one added.
                if (secondaryButton != null) {
                    group1.add(secondaryButton).height(secondaryButton.getHeight()).expand().padBottom(space);
                    height = secondaryButton.getHeight();
                }
                if (neutralButton != null) {
                    group1.add(neutralButton).height(neutralButton.getHeight()).expand().padBottom(space);
                    height = neutralButton.getHeight();
                }
                if (primaryButton != null) {
                    Cell cell = group1.add(primaryButton).height(primaryButton.getHeight()).expand().padBottom(space);
                    height = primaryButton.getHeight();
                    // A lone primary button is pushed to the right, using align 16, in its cell
                    // and in the row.
                    if (neutralButton == null && secondaryButton == null) {
                        cell.align(16);
                    }
                }

                // The row is centred at x 360, and its centre sits 30 pixels plus half a button
                // height above the backdrop's bottom edge.
                group1.setPosition(360, (height / 2) + (backdrop.getY() + 30), 1);
                popup.addActor(group1);
                if (neutralButton == null && secondaryButton == null)
                    group1.align(16);
            }
            group.setPosition(popup.getWidth() / 2, popup.getHeight() / 2, 1);
            popup.addActor(group);

            return popup;
        }
    }
}
