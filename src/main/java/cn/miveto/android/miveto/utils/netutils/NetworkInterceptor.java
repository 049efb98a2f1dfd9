/*
 * Declares an empty class with no fields or methods, so it adds no network behavior.
 */
package cn.miveto.android.miveto.utils.netutils;

public class NetworkInterceptor
{
}
