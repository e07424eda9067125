/*
 * Holds the seven navigation arguments of one screen in a raw HashMap keyed by argument name and
 * converts them between that map, a Bundle and a SavedStateHandle. fromBundle and
 * fromSavedStateHandle are the reading paths: each checks every key in a fixed order and throws
 * IllegalArgumentException on the first one that is absent, or null where null is refused. The
 * nested Builder is the writing path: it fills its own map through its constructor and setters,
 * and build copies that map into a new instance. The getters, toBundle, toSavedStateHandle,
 * equals, hashCode and toString all read the map by the same key strings. Because those keys match
 * on both sides, fromBundle(args.toBundle()) gives back an object equal to args.
 */
package com.jalverel.helpontour.presentation.legacy.modules.Profile.UpdateUserField.ChangeAttribute;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ChangeAttributeFragmentArgs implements NavArgs {
  /**
   * Values are Strings, except the Boolean under "isMultiline". Every construction path either
   * puts all seven keys or throws, so each instance holds all seven. The outer class has no
   * setters, so an instance is not modified after it is returned.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static factories, which then put each validated entry directly into the
   * map.
   */
  private ChangeAttributeFragmentArgs() {
  }

  /**
   * Used only by Builder.build. putAll copies the mappings, so later setter calls on the builder
   * do not reach an instance that was already built.
   */
  private ChangeAttributeFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChangeAttributeFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ChangeAttributeFragmentArgs __result = new ChangeAttributeFragmentArgs();
    // Sets the loader the Bundle uses when it unparcels its contents. The reads below are all
    // String or boolean.
    bundle.setClassLoader(ChangeAttributeFragmentArgs.class.getClassLoader());
    // Keys are checked in declaration order. With both "title" and "subtitle" missing, the
    // exception names "title".
    if (bundle.containsKey("attributeName")) {
      String attributeName;
      attributeName = bundle.getString("attributeName");
      // Bundle.getString also returns null when the key holds a value that is not a String, so a
      // wrongly typed entry fails here too.
      if (attributeName == null) {
        throw new IllegalArgumentException("Argument \"attributeName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("attributeName", attributeName);
    } else {
      throw new IllegalArgumentException("Required argument \"attributeName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("subtitle")) {
      String subtitle;
      subtitle = bundle.getString("subtitle");
      if (subtitle == null) {
        throw new IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("subtitle", subtitle);
    } else {
      throw new IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("placeholder")) {
      String placeholder;
      placeholder = bundle.getString("placeholder");
      if (placeholder == null) {
        throw new IllegalArgumentException("Argument \"placeholder\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("placeholder", placeholder);
    } else {
      throw new IllegalArgumentException("Required argument \"placeholder\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("buttonTitle")) {
      String buttonTitle;
      buttonTitle = bundle.getString("buttonTitle");
      if (buttonTitle == null) {
        throw new IllegalArgumentException("Argument \"buttonTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("buttonTitle", buttonTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"buttonTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isMultiline")) {
      boolean isMultiline;
      // getBoolean yields false when the stored value is not a boolean, so a wrongly typed entry
      // is read as false rather than rejected.
      isMultiline = bundle.getBoolean("isMultiline");
      __result.arguments.put("isMultiline", isMultiline);
    } else {
      throw new IllegalArgumentException("Required argument \"isMultiline\" is missing and does not have an android:defaultValue");
    }
    // "value" is the one String whose key is required but whose content may be null. A bundle
    // mapping "value" to null passes, and getValue then returns null.
    if (bundle.containsKey("value")) {
      String value;
      value = bundle.getString("value");
      __result.arguments.put("value", value);
    } else {
      throw new IllegalArgumentException("Required argument \"value\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ChangeAttributeFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ChangeAttributeFragmentArgs __result = new ChangeAttributeFragmentArgs();
    // No class loader step is needed here. get is generic, and its result is cast to the declared
    // local type.
    if (savedStateHandle.contains("attributeName")) {
      String attributeName;
      attributeName = savedStateHandle.get("attributeName");
      if (attributeName == null) {
        throw new IllegalArgumentException("Argument \"attributeName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("attributeName", attributeName);
    } else {
      throw new IllegalArgumentException("Required argument \"attributeName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("title")) {
      String title;
      title = savedStateHandle.get("title");
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("subtitle")) {
      String subtitle;
      subtitle = savedStateHandle.get("subtitle");
      if (subtitle == null) {
        throw new IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("subtitle", subtitle);
    } else {
      throw new IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("placeholder")) {
      String placeholder;
      placeholder = savedStateHandle.get("placeholder");
      if (placeholder == null) {
        throw new IllegalArgumentException("Argument \"placeholder\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("placeholder", placeholder);
    } else {
      throw new IllegalArgumentException("Required argument \"placeholder\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("buttonTitle")) {
      String buttonTitle;
      buttonTitle = savedStateHandle.get("buttonTitle");
      if (buttonTitle == null) {
        throw new IllegalArgumentException("Argument \"buttonTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("buttonTitle", buttonTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"buttonTitle\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isMultiline")) {
      boolean isMultiline;
      // Assigning to a primitive unboxes the stored object. A null there throws
      // NullPointerException, and a non-Boolean throws ClassCastException, instead of the
      // IllegalArgumentException used elsewhere.
      isMultiline = savedStateHandle.get("isMultiline");
      __result.arguments.put("isMultiline", isMultiline);
    } else {
      throw new IllegalArgumentException("Required argument \"isMultiline\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("value")) {
      String value;
      // As in fromBundle, a present key with a null value is accepted.
      value = savedStateHandle.get("value");
      __result.arguments.put("value", value);
    } else {
      throw new IllegalArgumentException("Required argument \"value\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAttributeName() {
    return (String) arguments.get("attributeName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSubtitle() {
    return (String) arguments.get("subtitle");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPlaceholder() {
    return (String) arguments.get("placeholder");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getButtonTitle() {
    return (String) arguments.get("buttonTitle");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsMultiline() {
    // The cast unboxes the stored Boolean. The key is always present, so the unboxing has a value
    // to work on.
    return (boolean) arguments.get("isMultiline");
  }

  @SuppressWarnings("unchecked")
  public String getValue() {
    return (String) arguments.get("value");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // The containsKey guards always pass for instances built here. A null "value" is written with
    // putString under its key, so fromBundle finds the key and accepts the null.
    Bundle __result = new Bundle();
    if (arguments.containsKey("attributeName")) {
      String attributeName = (String) arguments.get("attributeName");
      __result.putString("attributeName", attributeName);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.putString("title", title);
    }
    if (arguments.containsKey("subtitle")) {
      String subtitle = (String) arguments.get("subtitle");
      __result.putString("subtitle", subtitle);
    }
    if (arguments.containsKey("placeholder")) {
      String placeholder = (String) arguments.get("placeholder");
      __result.putString("placeholder", placeholder);
    }
    if (arguments.containsKey("buttonTitle")) {
      String buttonTitle = (String) arguments.get("buttonTitle");
      __result.putString("buttonTitle", buttonTitle);
    }
    if (arguments.containsKey("isMultiline")) {
      boolean isMultiline = (boolean) arguments.get("isMultiline");
      __result.putBoolean("isMultiline", isMultiline);
    }
    if (arguments.containsKey("value")) {
      String value = (String) arguments.get("value");
      __result.putString("value", value);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, with the same keys and the same null handling, so fromSavedStateHandle can
    // read the result back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("attributeName")) {
      String attributeName = (String) arguments.get("attributeName");
      __result.set("attributeName", attributeName);
    }
    if (arguments.containsKey("title")) {
      String title = (String) arguments.get("title");
      __result.set("title", title);
    }
    if (arguments.containsKey("subtitle")) {
      String subtitle = (String) arguments.get("subtitle");
      __result.set("subtitle", subtitle);
    }
    if (arguments.containsKey("placeholder")) {
      String placeholder = (String) arguments.get("placeholder");
      __result.set("placeholder", placeholder);
    }
    if (arguments.containsKey("buttonTitle")) {
      String buttonTitle = (String) arguments.get("buttonTitle");
      __result.set("buttonTitle", buttonTitle);
    }
    if (arguments.containsKey("isMultiline")) {
      boolean isMultiline = (boolean) arguments.get("isMultiline");
      __result.set("isMultiline", isMultiline);
    }
    if (arguments.containsKey("value")) {
      String value = (String) arguments.get("value");
      __result.set("value", value);
    }
    return __result;
  }

  /**
   * For each argument, compares key presence first and then the value, in declaration order, and
   * stops at the first difference.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ChangeAttributeFragmentArgs that = (ChangeAttributeFragmentArgs) object;
    if (arguments.containsKey("attributeName") != that.arguments.containsKey("attributeName")) {
      return false;
    }
    // Null-safe comparison: two nulls count as equal, and a null against a non-null counts as
    // different.
    if (getAttributeName() != null ? !getAttributeName().equals(that.getAttributeName()) : that.getAttributeName() != null) {
      return false;
    }
    if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (arguments.containsKey("subtitle") != that.arguments.containsKey("subtitle")) {
      return false;
    }
    if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
      return false;
    }
    if (arguments.containsKey("placeholder") != that.arguments.containsKey("placeholder")) {
      return false;
    }
    if (getPlaceholder() != null ? !getPlaceholder().equals(that.getPlaceholder()) : that.getPlaceholder() != null) {
      return false;
    }
    if (arguments.containsKey("buttonTitle") != that.arguments.containsKey("buttonTitle")) {
      return false;
    }
    if (getButtonTitle() != null ? !getButtonTitle().equals(that.getButtonTitle()) : that.getButtonTitle() != null) {
      return false;
    }
    if (arguments.containsKey("isMultiline") != that.arguments.containsKey("isMultiline")) {
      return false;
    }
    // Compared as primitives after unboxing, so no null check is needed.
    if (getIsMultiline() != that.getIsMultiline()) {
      return false;
    }
    if (arguments.containsKey("value") != that.arguments.containsKey("value")) {
      return false;
    }
    if (getValue() != null ? !getValue().equals(that.getValue()) : that.getValue() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the seven values with the usual 31-multiplier scheme, reading them through the same
    // getters that equals uses, so equal instances hash alike. A null contributes 0, and
    // isMultiline contributes 1 or 0. The int arithmetic wraps silently on overflow. Each value's
    // position changes its weight, so swapping two values usually changes the hash.
    int result = 1;
    result = 31 * result + (getAttributeName() != null ? getAttributeName().hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
    result = 31 * result + (getPlaceholder() != null ? getPlaceholder().hashCode() : 0);
    result = 31 * result + (getButtonTitle() != null ? getButtonTitle().hashCode() : 0);
    result = 31 * result + (getIsMultiline() ? 1 : 0);
    result = 31 * result + (getValue() != null ? getValue().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so a null "value" prints as the text null.
    return "ChangeAttributeFragmentArgs{"
        + "attributeName=" + getAttributeName()
        + ", title=" + getTitle()
        + ", subtitle=" + getSubtitle()
        + ", placeholder=" + getPlaceholder()
        + ", buttonTitle=" + getButtonTitle()
        + ", isMultiline=" + getIsMultiline()
        + ", value=" + getValue()
        + "}";
  }

  /**
   * Mutable companion for assembling arguments before navigation. Its setters return this so calls
   * can be chained, and build can be called repeatedly for independent instances.
   */
  public static final class Builder {
    /**
     * Separate from any instance's map. build copies it, so the builder stays usable afterwards.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of an existing instance so a few arguments can be changed without
     * touching the original.
     */
    public Builder(@NonNull ChangeAttributeFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each non-null parameter is checked just before it is stored, in parameter order. The first
     * null aborts construction with that argument's name.
     */
    public Builder(@NonNull String attributeName, @NonNull String title,
        @NonNull String subtitle, @NonNull String placeholder, @NonNull String buttonTitle,
        boolean isMultiline, String value) {
      if (attributeName == null) {
        throw new IllegalArgumentException("Argument \"attributeName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("attributeName", attributeName);
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      if (subtitle == null) {
        throw new IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subtitle", subtitle);
      if (placeholder == null) {
        throw new IllegalArgumentException("Argument \"placeholder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("placeholder", placeholder);
      if (buttonTitle == null) {
        throw new IllegalArgumentException("Argument \"buttonTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("buttonTitle", buttonTitle);
      // Autoboxed to Boolean for the raw map. "value" is stored even when null, so its key is
      // always present.
      this.arguments.put("isMultiline", isMultiline);
      this.arguments.put("value", value);
    }

    @NonNull
    public ChangeAttributeFragmentArgs build() {
      // Passes the builder's map to the copying constructor. The instance is therefore unaffected
      // by later setter calls.
      ChangeAttributeFragmentArgs result = new ChangeAttributeFragmentArgs(arguments);
      return result;
    }

    /**
     * Each non-null setter rejects null with the same message as the constructor, so the map never
     * holds null for these keys.
     */
    @NonNull
    public Builder setAttributeName(@NonNull String attributeName) {
      if (attributeName == null) {
        throw new IllegalArgumentException("Argument \"attributeName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("attributeName", attributeName);
      return this;
    }

    @NonNull
    public Builder setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("title", title);
      return this;
    }

    @NonNull
    public Builder setSubtitle(@NonNull String subtitle) {
      if (subtitle == null) {
        throw new IllegalArgumentException("Argument \"subtitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("subtitle", subtitle);
      return this;
    }

    @NonNull
    public Builder setPlaceholder(@NonNull String placeholder) {
      if (placeholder == null) {
        throw new IllegalArgumentException("Argument \"placeholder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("placeholder", placeholder);
      return this;
    }

    @NonNull
    public Builder setButtonTitle(@NonNull String buttonTitle) {
      if (buttonTitle == null) {
        throw new IllegalArgumentException("Argument \"buttonTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("buttonTitle", buttonTitle);
      return this;
    }

    @NonNull
    public Builder setIsMultiline(boolean isMultiline) {
      this.arguments.put("isMultiline", isMultiline);
      return this;
    }

    /**
     * No null check, which matches the nullable "value" argument.
     */
    @NonNull
    public Builder setValue(String value) {
      this.arguments.put("value", value);
      return this;
    }

    /**
     * The builder's getters read its current map, so they reflect every setter call made so far.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getAttributeName() {
      return (String) arguments.get("attributeName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSubtitle() {
      return (String) arguments.get("subtitle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPlaceholder() {
      return (String) arguments.get("placeholder");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getButtonTitle() {
      return (String) arguments.get("buttonTitle");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsMultiline() {
      return (boolean) arguments.get("isMultiline");
    }

    @SuppressWarnings("unchecked")
    public String getValue() {
      return (String) arguments.get("value");
    }
  }
}
