/*
 * Exposes one shared instance, which the JVM creates only when the nested Holder class first
 * loads.
 */
package com.config;

public class AppConfig {

    /**
     * 单例模式实现
     */
    private static class Holder {
        private static final AppConfig INSTANCE = new AppConfig();
    }

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return AppConfig.Holder.INSTANCE;
    }
}
