package state

/**
 * The shared slip-state holder the shared components module provides; nothing reads from it yet.
 */
class JalveDorStateHolder
