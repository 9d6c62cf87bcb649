// Stand-in for the AWS SDK's Region: a named region, used in request signatures.
package com.amazonaws.regions;

public final class Region {
    private final String name;

    private Region(String name) {
        this.name = name;
    }

    /** Any non-empty name (e.g. "us-east-1"); null for a null or empty one. */
    public static Region getRegion(String name) {
        return name == null || name.trim().isEmpty() ? null : new Region(name.trim());
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
