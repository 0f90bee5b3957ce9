/*
 * Builds an object for a requested class, calling the constructor directly for five known
 * presenters and using reflection for any other class.
 */
package com.lanlaza;

import com.app.annotation.aspect.MemoryCache;
import com.ui.Set.SetPresenter;
import com.ui.classification.ClassificationPresenter;
import com.ui.login.LoginPresenter;
import com.ui.personalstatistics.PersonalStatisticsPresenter;
import com.ui.welcome.WelcomePresenter;

/**
 * 缓存工厂
 */
public final class InstanceFactory {
    // 结果由 MemoryCacheAspect 切面缓存
    @MemoryCache
    public static Object create(Class mClass) throws IllegalAccessException, InstantiationException {
        // Matches on the simple name only, so the package of mClass is never consulted.
        switch (mClass.getSimpleName()) {
            case "WelcomePresenter":
                return new WelcomePresenter();
            case "LoginPresenter":
                return new LoginPresenter();
            case "ClassificationPresenter":
                return new ClassificationPresenter();
            case "PersonalStatisticsPresenter":
                return new PersonalStatisticsPresenter();
            case "SetPresenter":
                return new SetPresenter();

            default:
                // Needs an accessible no-argument constructor on a concrete class; otherwise
                // newInstance throws one of the exceptions declared on create.
                return mClass.newInstance();
        }
    }
}
