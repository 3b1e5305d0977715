/*
 * Declares BindingStub, an empty class with no members or behavior.
 */
package app.binding.adapters

class BindingStub
