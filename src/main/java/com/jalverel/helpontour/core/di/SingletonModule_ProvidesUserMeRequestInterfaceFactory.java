/*
 * Factory for UserMeRequestInterface with no inputs. One shared factory object sits in a holder
 * class, and every get() calls SingletonModule's provider again and throws if it returns null.
 */
package com.jalverel.helpontour.core.di;

import com.jalverel.helpontour.data.legacy.api.Requests.UserMeRequestInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingletonModule_ProvidesUserMeRequestInterfaceFactory implements Factory<UserMeRequestInterface> {
  @Override
  public UserMeRequestInterface get() {
    return providesUserMeRequestInterface();
  }

  public static SingletonModule_ProvidesUserMeRequestInterfaceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserMeRequestInterface providesUserMeRequestInterface() {
    return Preconditions.checkNotNullFromProvides(SingletonModule.INSTANCE.providesUserMeRequestInterface());
  }

  /**
   * In this holder-class idiom, INSTANCE is created when the holder is first used, and the JVM's
   * class initialisation makes that thread-safe without a lock.
   */
  private static final class InstanceHolder {
    private static final SingletonModule_ProvidesUserMeRequestInterfaceFactory INSTANCE = new SingletonModule_ProvidesUserMeRequestInterfaceFactory();
  }
}
