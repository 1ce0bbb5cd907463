/*
 * A single-method interface whose implementers return a Config from getConfig.
 */
package config

interface ConfigProvider {
    fun getConfig(): Config
}
