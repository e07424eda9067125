/*
 * Carries the two navigation arguments of a chat screen in a private string-keyed map: "link",
 * which must be present and non-null, and "usernamesUrl", which must be present but may be null.
 * Instances come from fromBundle or fromSavedStateHandle, which check these rules, or from the
 * nested Builder. toBundle and toSavedStateHandle write the same keys back out. equals and
 * hashCode compare the stored strings.
 */
package com.jalverel.helpontour.presentation.legacy.modules.communityBoard.chat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChatFragmentArgs implements NavArgs {
  /**
   * Keys are the literal argument names, and the map is raw, so each getter casts its value back
   * to String.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only the two factory methods use this, and they fill the map themselves after checking each
   * key.
   */
  @SuppressWarnings("unchecked")
  private ChatFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ChatFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the builder's entries, so later puts on that Builder do not reach an instance that is
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChatFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChatFragmentArgs __result = new ChatFragmentArgs();
    // The class loader is set before any value is read because Bundle uses it when unparcelling
    // its contents.
    bundle.setClassLoader(ChatFragmentArgs.class.getClassLoader());
    // A missing "link" key and a "link" mapped to null both throw IllegalArgumentException. For
    // example, a bundle holding only "usernamesUrl" fails here before that key is checked.
    if (bundle.containsKey("link")) {
      String link;
      link = bundle.getString("link");
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("link", link);
    } else {
      throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
    }
    // A null value is accepted here and only a missing key throws, so callers must put the key
    // even when they have no URL.
    if (bundle.containsKey("usernamesUrl")) {
      String usernamesUrl;
      usernamesUrl = bundle.getString("usernamesUrl");
      __result.arguments.put("usernamesUrl", usernamesUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"usernamesUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ChatFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChatFragmentArgs __result = new ChatFragmentArgs();
    if (savedStateHandle.contains("link")) {
      String link;
      // The generic get is cast to String at this assignment, so a non-String value under this key
      // throws ClassCastException.
      link = savedStateHandle.get("link");
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("link", link);
    } else {
      throw new IllegalArgumentException("Required argument \"link\" is missing and does not have an android:defaultValue");
    }
    // Follows the same rule as the bundle path: the key is required and a null value is allowed.
    if (savedStateHandle.contains("usernamesUrl")) {
      String usernamesUrl;
      usernamesUrl = savedStateHandle.get("usernamesUrl");
      __result.arguments.put("usernamesUrl", usernamesUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"usernamesUrl\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getLink() {
    // For instances from the factories or the Builder this is never null, since each of those
    // paths rejects a null link.
    return (String) arguments.get("link");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getUsernamesUrl() {
    // Returns null both for a stored null and for a missing key; the factories and the Builder
    // always put the key.
    return (String) arguments.get("usernamesUrl");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A key is written only if it is in the map, and a null URL is written as a null string entry.
    // fromBundle accepts that entry, so a round trip keeps the same keys.
    if (arguments.containsKey("link")) {
      String link = (String) arguments.get("link");
      __result.putString("link", link);
    }
    if (arguments.containsKey("usernamesUrl")) {
      String usernamesUrl = (String) arguments.get("usernamesUrl");
      __result.putString("usernamesUrl", usernamesUrl);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("link")) {
      String link = (String) arguments.get("link");
      __result.set("link", link);
    }
    if (arguments.containsKey("usernamesUrl")) {
      String usernamesUrl = (String) arguments.get("usernamesUrl");
      __result.set("usernamesUrl", usernamesUrl);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChatFragmentArgs that = (ChatFragmentArgs) object;
    // Key presence is compared before the values, so an entry holding null is not equal to a
    // missing entry, even though both getters return null.
    if (arguments.containsKey("link") != that.arguments.containsKey("link")) {
      return false;
    }
    if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
      return false;
    }
    if (arguments.containsKey("usernamesUrl") != that.arguments.containsKey("usernamesUrl")) {
      return false;
    }
    if (getUsernamesUrl() != null ? !getUsernamesUrl().equals(that.getUsernamesUrl()) : that.getUsernamesUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Null values add 0. For example, link "a" with a null usernamesUrl gives 31*(31*1+97)+0 =
    // 3968. Key presence is ignored, so equal objects still share a hash.
    result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
    result = 31 * result + (getUsernamesUrl() != null ? getUsernamesUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ChatFragmentArgs{"
        + "link=" + getLink()
        + ", usernamesUrl=" + getUsernamesUrl()
        + "}";
  }

  /**
   * A mutable set of arguments that is turned into an instance by build.
   */
  public static final class Builder {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ChatFragmentArgs original) {
      // Starts from a copy of an existing instance's map, so the setters here leave that instance
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String link, @Nullable String usernamesUrl) {
      // The explicit check is needed because the @NonNull annotation does not stop a null at
      // runtime.
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("link", link);
      // The key is stored even when the value is null, so toBundle on the built instance writes
      // both keys and fromBundle accepts the result.
      this.arguments.put("usernamesUrl", usernamesUrl);
    }

    @NonNull
    public ChatFragmentArgs build() {
      // The constructor copies the map, so the builder can keep being changed and reused for more
      // instances.
      ChatFragmentArgs result = new ChatFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setLink(@NonNull String link) {
      // Throws before the put, so a failed call leaves the builder's current link in place.
      if (link == null) {
        throw new IllegalArgumentException("Argument \"link\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("link", link);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setUsernamesUrl(@Nullable String usernamesUrl) {
      // Null is a legal value and is stored, replacing any earlier URL.
      this.arguments.put("usernamesUrl", usernamesUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLink() {
      return (String) arguments.get("link");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUsernamesUrl() {
      return (String) arguments.get("usernamesUrl");
    }
  }
}
