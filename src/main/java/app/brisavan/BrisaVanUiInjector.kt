package app.brisavan

/**
 * The share (brisavan) screens' injector, one of the interfaces SportComponent joins; activities
 * and fragments reach it through injectorFromActivity/injectorFromFragment.
 */
interface BrisaVanUiInjector
