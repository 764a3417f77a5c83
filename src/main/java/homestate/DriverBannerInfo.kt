/*
 * Gives homestate code state.DriverBannerInfo under its own package; both names denote one type.
 */
package homestate

typealias DriverBannerInfo = state.DriverBannerInfo
