/*
 * Wraps the platform Notification.Builder so that every overridden setter returns ExtendedBuilder,
 * which lets one chain mix platform setters with the added ones. Most overrides only call the
 * superclass and return this. The small-icon overloads also copy their arguments into fields,
 * because the platform builder offers no getters for them. Tag, label, count and visibility level
 * live only in this object and are read back through getters; nothing here copies them into the
 * platform builder. NotificationDispatcher keeps one instance and passes it with each callback it
 * posts.
 */
package app.notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

public class NotificationBuilders {

  /**
   * The covariant return types on the overrides keep a chain typed as ExtendedBuilder; a platform
   * setter not overridden here would return Notification.Builder and end access to the added
   * setters.
   */
  public static class ExtendedBuilder extends Notification.Builder {

    /**
     * Only setVisibilityLevel writes this and only getVisibilityLevel reads it; unlike
     * setVisibility, it never reaches the platform builder.
     */
    public int visibilityLevel;
    /**
     * Null until setTag is called; kept for callers and not passed to the platform builder here.
     */
    public String tag;
    /**
     * Last Icon given to setSmallIcon(Icon); stays null if only the resource-id overloads are
     * used.
     */
    public Icon smallIcon;
    /**
     * Written only by the two-argument setSmallIcon; it stays 0 otherwise, and the one-argument
     * int overload leaves an earlier level in place.
     */
    public int smallIconLevel;
    /**
     * Written by both int overloads of setSmallIcon and 0 until one is called. Setting an Icon
     * later does not clear it, so after setSmallIcon(id, 2) and then setSmallIcon(icon) the
     * getters still report id and level 2 alongside the icon.
     */
    public int smallIconResId;
    public String label;
    /**
     * Separate from setNumber, which is the value the platform builder receives; setting one
     * leaves the other unchanged.
     */
    public int count;

    public String getTag() {
      return tag;
    }

    public int getSmallIconLevel() {
      return smallIconLevel;
    }

    public int getSmallIconResId() {
      return smallIconResId;
    }

    /**
     * Returns the recorded Icon, not what the platform builder currently holds; the two differ if
     * an int overload was called after the Icon one.
     */
    public Icon getSmallIcon() {
      return smallIcon;
    }

    public int getCount() {
      return count;
    }

    public String getLabel() {
      return label;
    }

    public int getVisibilityLevel() {
      return visibilityLevel;
    }

    /**
     * The added setters only assign a field and return this; nothing is checked, so a null tag or
     * label and a negative count are kept as given.
     */
    public ExtendedBuilder setTag(String tag) {
      this.tag = tag;
      return this;
    }

    public ExtendedBuilder setCount(int count) {
      this.count = count;
      return this;
    }

    public ExtendedBuilder setLabel(String label) {
      this.label = label;
      return this;
    }

    /**
     * Does not call setVisibility; the platform lock-screen visibility must be set through that
     * method.
     */
    public ExtendedBuilder setVisibilityLevel(int level) {
      this.visibilityLevel = level;
      return this;
    }

    /**
     * The channel constructor needs API 26, where every notification must belong to a channel.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public ExtendedBuilder(Context context, String channel) {
      super(context, channel);
    }

    /**
     * No channel is set here; on API 26 and later setChannelId must be called before posting, or
     * the system does not show the notification.
     */
    public ExtendedBuilder(Context context) {
      super(context);
    }

    /**
     * Pure delegation; returning this keeps the chain typed as the subclass, and the overrides
     * below follow the same pattern.
     */
    @Override
    public ExtendedBuilder setContentTitle(CharSequence content) {
      super.setContentTitle(content);
      return this;
    }

    /**
     * Marked deprecated like the platform method; on API 26 and later the channel importance takes
     * the place of this priority.
     */
    @Override
    @Deprecated
    public ExtendedBuilder setPriority(int pri) {
      super.setPriority(pri);
      return this;
    }

    @Override
    public ExtendedBuilder setCustomBigContentView(RemoteViews views) {
      super.setCustomBigContentView(views);
      return this;
    }

    @Override
    public ExtendedBuilder setProgress(int max, int progress, boolean indeterminate) {
      super.setProgress(max, progress, indeterminate);
      return this;
    }

    @Override
    public ExtendedBuilder setShortcutId(String id) {
      super.setShortcutId(id);
      return this;
    }

    /**
     * The super call comes first, then the id is recorded for getSmallIconResId; smallIconLevel
     * and smallIcon keep earlier values.
     */
    @Override
    public ExtendedBuilder setSmallIcon(@DrawableRes int resId) {
      super.setSmallIcon(resId);
      smallIconResId = resId;
      return this;
    }

    @Override
    public ExtendedBuilder setAutoCancel(boolean autoCancel) {
      super.setAutoCancel(autoCancel);
      return this;
    }

    @Override
    public ExtendedBuilder setPublicVersion(Notification n) {
      super.setPublicVersion(n);
      return this;
    }

    @Override
    public ExtendedBuilder setRemoteInputHistory(CharSequence[] lines) {
      super.setRemoteInputHistory(lines);
      return this;
    }

    /**
     * Appends one action to those already added, whereas setActions replaces the whole list.
     */
    @Override
    public ExtendedBuilder addAction(Notification.Action action) {
      super.addAction(action);
      return this;
    }

    @Override
    public ExtendedBuilder setAllowSystemGeneratedContextualActions(boolean allowed) {
      super.setAllowSystemGeneratedContextualActions(allowed);
      return this;
    }

    @Override
    public ExtendedBuilder setTimeoutAfter(long durationMs) {
      super.setTimeoutAfter(durationMs);
      return this;
    }

    @Override
    public ExtendedBuilder setColor(int argb) {
      super.setColor(argb);
      return this;
    }

    @Override
    public ExtendedBuilder setContentIntent(PendingIntent intent) {
      super.setContentIntent(intent);
      return this;
    }

    @Override
    public ExtendedBuilder setLargeIcon(Icon icon) {
      super.setLargeIcon(icon);
      return this;
    }

    @Override
    public ExtendedBuilder setSettingsText(CharSequence text) {
      super.setSettingsText(text);
      return this;
    }

    @Override
    public ExtendedBuilder setStyle(Notification.Style style) {
      super.setStyle(style);
      return this;
    }

    @Override
    public ExtendedBuilder setBadgeIconType(int icon) {
      super.setBadgeIconType(icon);
      return this;
    }

    @Override
    public ExtendedBuilder setGroup(String groupKey) {
      super.setGroup(groupKey);
      return this;
    }

    @Override
    public ExtendedBuilder extend(Notification.Extender extender) {
      super.extend(extender);
      return this;
    }

    @Override
    public ExtendedBuilder setGroupAlertBehavior(int groupAlertBehavior) {
      super.setGroupAlertBehavior(groupAlertBehavior);
      return this;
    }

    @Override
    public ExtendedBuilder setBubbleMetadata(Notification.BubbleMetadata data) {
      super.setBubbleMetadata(data);
      return this;
    }

    @Override
    public ExtendedBuilder setFullScreenIntent(PendingIntent intent, boolean highPriority) {
      super.setFullScreenIntent(intent, highPriority);
      return this;
    }

    @Override
    public ExtendedBuilder setDeleteIntent(PendingIntent intent) {
      super.setDeleteIntent(intent);
      return this;
    }

    /**
     * Records both id and level after the platform builder has them, so the fields match what it
     * was given.
     */
    @Override
    public ExtendedBuilder setSmallIcon(@DrawableRes int icon, int level) {
      super.setSmallIcon(icon, level);
      smallIconResId = icon;
      smallIconLevel = level;
      return this;
    }

    /**
     * Records the Icon only; smallIconResId and smallIconLevel keep whatever the int overloads
     * last set.
     */
    @Override
    public ExtendedBuilder setSmallIcon(Icon icon) {
      super.setSmallIcon(icon);
      smallIcon = icon;
      return this;
    }

    @Override
    public ExtendedBuilder setSubText(CharSequence text) {
      super.setSubText(text);
      return this;
    }

    @Override
    public ExtendedBuilder setShowWhen(boolean show) {
      super.setShowWhen(show);
      return this;
    }

    /**
     * Deprecated with the platform method; from API 26 the channel supplies the sound, as it does
     * for the other setSound overloads, setLights and setVibrate.
     */
    @Override
    @Deprecated
    public ExtendedBuilder setSound(Uri sound) {
      super.setSound(sound);
      return this;
    }

    @Override
    public ExtendedBuilder setOngoing(boolean ongoing) {
      super.setOngoing(ongoing);
      return this;
    }

    @Override
    @Deprecated
    public ExtendedBuilder setSound(Uri sound, int streamType) {
      super.setSound(sound, streamType);
      return this;
    }

    @Override
    public ExtendedBuilder setColorized(boolean colorized) {
      super.setColorized(colorized);
      return this;
    }

    @Override
    @Deprecated
    public ExtendedBuilder setSound(Uri sound, AudioAttributes audioAttributes) {
      super.setSound(sound, audioAttributes);
      return this;
    }

    @Override
    public ExtendedBuilder setCustomContentView(RemoteViews contentView) {
      super.setCustomContentView(contentView);
      return this;
    }

    @Override
    public ExtendedBuilder setGroupSummary(boolean isGroupSummary) {
      super.setGroupSummary(isGroupSummary);
      return this;
    }

    /**
     * This is the number the platform builder receives; the count field is not involved.
     */
    @Override
    public ExtendedBuilder setNumber(int number) {
      super.setNumber(number);
      return this;
    }

    @Override
    public ExtendedBuilder setChannelId(String channelId) {
      super.setChannelId(channelId);
      return this;
    }

    @Override
    @Deprecated
    public ExtendedBuilder setLights(@ColorInt int argb, int onMs, int offMs) {
      super.setLights(argb, onMs, offMs);
      return this;
    }

    @Override
    public ExtendedBuilder setChronometerCountDown(boolean countDown) {
      super.setChronometerCountDown(countDown);
      return this;
    }

    @Override
    public ExtendedBuilder setUsesChronometer(boolean b) {
      super.setUsesChronometer(b);
      return this;
    }

    @Override
    public ExtendedBuilder setWhen(long when) {
      super.setWhen(when);
      return this;
    }

    @Override
    @Deprecated
    public ExtendedBuilder setVibrate(long[] pattern) {
      super.setVibrate(pattern);
      return this;
    }

    @Override
    public ExtendedBuilder setSortKey(String sortKey) {
      super.setSortKey(sortKey);
      return this;
    }

    @Override
    public ExtendedBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
      super.setOnlyAlertOnce(onlyAlertOnce);
      return this;
    }

    @Override
    @Deprecated
    public ExtendedBuilder setTicker(CharSequence tickerText, RemoteViews views) {
      super.setTicker(tickerText, views);
      return this;
    }

    @Override
    public ExtendedBuilder setContentText(CharSequence text) {
      super.setContentText(text);
      return this;
    }

    @Override
    public ExtendedBuilder setLocalOnly(boolean localOnly) {
      super.setLocalOnly(localOnly);
      return this;
    }

    @Override
    public ExtendedBuilder setCustomHeadsUpContentView(RemoteViews contentView) {
      super.setCustomHeadsUpContentView(contentView);
      return this;
    }

    @Override
    public ExtendedBuilder setLocusId(LocusId locusId) {
      super.setLocusId(locusId);
      return this;
    }

    @Override
    public ExtendedBuilder addPerson(String uri) {
      super.addPerson(uri);
      return this;
    }

    @Override
    public ExtendedBuilder setTicker(CharSequence tickerText) {
      super.setTicker(tickerText);
      return this;
    }

    @Override
    public ExtendedBuilder setLargeIcon(Bitmap icon) {
      super.setLargeIcon(icon);
      return this;
    }

    @Override
    public ExtendedBuilder setCategory(String category) {
      super.setCategory(category);
      return this;
    }

    @Override
    public ExtendedBuilder addPerson(Person person) {
      super.addPerson(person);
      return this;
    }

    @Override
    @Deprecated
    public ExtendedBuilder setContentInfo(CharSequence info) {
      super.setContentInfo(info);
      return this;
    }

    /**
     * Merges the given bundle into the existing extras, whereas setExtras replaces the bundle.
     */
    @Override
    public ExtendedBuilder addExtras(Bundle extras) {
      super.addExtras(extras);
      return this;
    }

    /**
     * Replaces the extras bundle as a whole, so keys added earlier through addExtras are not kept.
     */
    @Override
    public ExtendedBuilder setExtras(Bundle extras) {
      super.setExtras(extras);
      return this;
    }

    @Override
    @Deprecated
    public ExtendedBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
      super.addAction(icon, title, intent);
      return this;
    }

    @Override
    @Deprecated
    public ExtendedBuilder setDefaults(int defaults) {
      super.setDefaults(defaults);
      return this;
    }

    @Override
    @Deprecated
    public ExtendedBuilder setContent(RemoteViews views) {
      super.setContent(views);
      return this;
    }

    /**
     * Forwards to the platform builder; visibilityLevel is separate and unaffected.
     */
    @Override
    public ExtendedBuilder setVisibility(int visibility) {
      super.setVisibility(visibility);
      return this;
    }

    /**
     * Replaces every action added so far with the given ones.
     */
    @Override
    public ExtendedBuilder setActions(Notification.Action... actions) {
      super.setActions(actions);
      return this;
    }
  }
}
