/*
 * Tags a changed conversation or message with its kind of change: insert, update, in-place update
 * or delete.
 */
package com.nordalix.conversations.repository.conversations

sealed class ChangeEvent(val changeObject: ChangeObject) {
    class Insert(changeObject: ChangeObject) : ChangeEvent(changeObject)
    class Update(changeObject: ChangeObject) : ChangeEvent(changeObject)
    class UpdateInPlace(changeObject: ChangeObject) : ChangeEvent(changeObject)
    class Delete(changeObject: ChangeObject) : ChangeEvent(changeObject)
}
