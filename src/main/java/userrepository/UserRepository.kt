package userrepository

/**
 * The user repository that the root component exposes; no caller reads a member of it yet.
 */
interface UserRepository
