/*
 * Holds this package's C2D_MESSAGE permission name as a constant string.
 */
package kr.lorderex.solitaire_mozart;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="kr.lorderex.solitaire_mozart.permission.C2D_MESSAGE";
    }
}
