package net.duohuo.magappx.main.login.config;

public abstract class AuthPageConfig {
}
