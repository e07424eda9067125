/*
 * Holds the updates tab bar screen's single navigation argument, feed_type, and converts it
 * between a HashMap, a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle read the
 * key, reject an explicit null, and fall back to "community_board" when the key is absent.
 * toBundle and toSavedStateHandle write the value back with the same fallback. Builder starts from
 * an empty map or a copy of an existing one, and build passes that map to the private constructor.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Updates;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class UpdatesTabbarFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. The only key used is feed_type, and its value is a String.
   */
  private final HashMap arguments = new HashMap();

  private UpdatesTabbarFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private UpdatesTabbarFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UpdatesTabbarFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UpdatesTabbarFragmentArgs __result = new UpdatesTabbarFragmentArgs();
    bundle.setClassLoader(UpdatesTabbarFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("feed_type")) {
      String feedType;
      feedType = bundle.getString("feed_type");
      // A key that is present but holds null is an error, while a missing key takes the default.
      // For example, a bundle with no feed_type gives getFeedType() equal to "community_board".
      if (feedType == null) {
        throw new IllegalArgumentException("Argument \"feed_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("feed_type", feedType);
    } else {
      __result.arguments.put("feed_type", "community_board");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UpdatesTabbarFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    UpdatesTabbarFragmentArgs __result = new UpdatesTabbarFragmentArgs();
    if (savedStateHandle.contains("feed_type")) {
      String feedType;
      feedType = savedStateHandle.get("feed_type");
      if (feedType == null) {
        throw new IllegalArgumentException("Argument \"feed_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("feed_type", feedType);
    } else {
      __result.arguments.put("feed_type", "community_board");
    }
    return __result;
  }

  @NonNull
  public String getFeedType() {
    // Returns whatever the map holds. Instances made by fromBundle or fromSavedStateHandle always
    // have this key set.
    return (String) arguments.get("feed_type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("feed_type")) {
      String feedType = (String) arguments.get("feed_type");
      __result.putString("feed_type", feedType);
    } else {
      __result.putString("feed_type", "community_board");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("feed_type")) {
      String feedType = (String) arguments.get("feed_type");
      __result.set("feed_type", feedType);
    } else {
      __result.set("feed_type", "community_board");
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    UpdatesTabbarFragmentArgs that = (UpdatesTabbarFragmentArgs) object;
    // Two instances differ when only one of them has the key, before any values are compared.
    // After that, the values are compared, and two nulls count as equal.
    if (arguments.containsKey("feed_type") != that.arguments.containsKey("feed_type")) {
      return false;
    }
    if (getFeedType() != null ? !getFeedType().equals(that.getFeedType()) : that.getFeedType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the 31 * result pattern so equal feed types give equal hashes. With a null feed type
    // the result is 31 * 1 + 0 = 31.
    result = 31 * result + (getFeedType() != null ? getFeedType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UpdatesTabbarFragmentArgs{"
        + "feedType=" + getFeedType()
        + "}";
  }

  /**
   * Mutable helper for building or copying arguments. The copy constructor puts the original's
   * entries into a new map, so edits here leave the original unchanged.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull UpdatesTabbarFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    @NonNull
    public UpdatesTabbarFragmentArgs build() {
      // The private constructor copies this map, so later setFeedType calls on the builder do not
      // change an instance already built.
      UpdatesTabbarFragmentArgs result = new UpdatesTabbarFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setFeedType(@NonNull String feedType) {
      // This explicit check is needed because @NonNull is only an annotation and does not stop a
      // null at run time.
      if (feedType == null) {
        throw new IllegalArgumentException("Argument \"feed_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("feed_type", feedType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFeedType() {
      return (String) arguments.get("feed_type");
    }
  }
}
