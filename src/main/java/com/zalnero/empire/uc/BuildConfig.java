package com.zalnero.empire.uc;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
}
