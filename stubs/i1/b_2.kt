// Part of the BaseRecyclerViewAdapterHelper stand-in (not served by any registry here): an item
// of a list with several row kinds.
package i1

interface b_2 {
    /** The item's row type. */
    fun a(): Int
}
