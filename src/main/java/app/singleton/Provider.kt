/*
 * Declares Provider, an empty interface with no members to implement.
 */
package app.singleton

@Suppress("UNUSED") interface Provider
