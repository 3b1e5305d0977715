/*
 * Enumerates two owner scopes: COMPONENT and VIEW.
 */
package app.lifecycle.viewmodel

enum class OwnerScope {
    COMPONENT,
    VIEW
}
