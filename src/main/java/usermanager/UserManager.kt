package usermanager

/**
 * The user manager that the root component exposes; no caller reads a member of it yet.
 */
interface UserManager
