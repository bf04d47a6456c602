package com.zalnero.empire.uc;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    /**
     * This package declares no custom permissions, so this class stays empty.
     */
    public static final class permission {
    }
}
