/*
 * Adds no members to the custom-code action; only its type differs.
 */
package com.zerog.ia.auto.project.actions;

public final class ExecuteCustomCodeUninstall extends ExecuteCustomCode {
}
