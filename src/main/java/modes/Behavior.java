package modes;

/** Default behaviours and the quirk workarounds that replace them. */
public enum Behavior {
    FLASH_DEFAULT,
    FLASH_WORKAROUND,
    FLASH_ONLY,
    TORCH_AS_FLASH,
    AF_REGION_DEFAULT,
    AF_REGION_FLIPPED
}
