package cn.miveto.android.miveto.utils;

/**
 * Final class with no members; it holds no state and offers nothing to call.
 */
public final class HomePersonsUtils$$ExternalSyntheticBackport0 {
}
