/*
 * An empty class with no fields, and ConfigProvider.getConfig returns instances of it.
 */
package config

class Config
